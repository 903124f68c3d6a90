package de.selvivo.android.model;

/**
 * Term and result page of a running course search.
 */
public class SearchRawData {

    private int page;
    private String term;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }
}
