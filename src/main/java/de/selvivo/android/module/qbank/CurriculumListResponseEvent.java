/*
 * Event wrapping one QbankCurriculumList; the getter returns the same reference the constructor
 * received.
 */
package de.selvivo.android.module.qbank;

import de.selvivo.android.dao.model.qbank.QbankCurriculumList;

public class CurriculumListResponseEvent {

    private final QbankCurriculumList response;

    public CurriculumListResponseEvent(QbankCurriculumList response) {
        this.response = response;
    }

    public QbankCurriculumList getResponse() {
        return response;
    }
}
