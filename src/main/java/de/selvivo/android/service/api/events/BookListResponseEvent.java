/*
 * Wraps one list of BookModel, set in the constructor and returned as is without copying; it may
 * be null.
 */
package de.selvivo.android.service.api.events;

import de.selvivo.android.dao.model.bookmatcher.BookModel;

import java.util.List;

public class BookListResponseEvent {

    private final List<BookModel> response;

    public BookListResponseEvent(List<BookModel> response) {
        this.response = response;
    }

    public List<BookModel> getResponse() {
        return response;
    }
}
