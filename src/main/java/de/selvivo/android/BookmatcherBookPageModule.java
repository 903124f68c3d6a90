/*
 * Points a GenericModule base intent at either the book page or the book list. The choice depends
 * on whether the logged-in user has a default book stored in shared preferences.
 */
package de.selvivo.android;

import android.content.Intent;
import android.os.Bundle;

import de.selvivo.android.dao.model.bookmatcher.BookModel;
import de.selvivo.android.model.User;

import javax.inject.Inject;

public class BookmatcherBookPageModule implements ApplicationModule {

    @Inject
    SelvivoApplication application;

    @Inject
    GenericModule genericModule;

    Intent intent;

    @Inject
    public BookmatcherBookPageModule() {
    }

    @Override
    public Intent buildIntent() {
        intent = genericModule.buildIntent();
        // The user's default book opens its page entry; without one, the book list opens.
        User user = application.getLoggedInUser();
        // A null user short-circuits to a null book, so preferences are consulted only for a
        // logged-in user, keyed by getUId().
        BookModel book = user != null ? application.appSharedPreferences.getDefaultBook(user.getUId()) : null;
        if (book != null) {
            intent.setClassName(application, ModuleIdentifier.BOOKPAGE.getName());
            // Attaches the book under the extra key "book" only on the page branch; the list
            // intent carries no book.
            intent.putExtra("book", book);
        } else {
            intent.setClassName(application, ModuleIdentifier.BOOKLIST.getName());
        }
        return intent;
    }

    @Override
    public Intent buildIntent(Bundle bundle) {
        intent = genericModule.buildIntent(bundle);
        buildIntent();
        return intent;
    }
}
