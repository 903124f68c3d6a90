package de.selvivo.android.module.quiz;

public interface OnMoreDataRequired {

    /**
     * @param page the page to load, counting from 0
     */
    void onMoreDataRequired(int page);
}
