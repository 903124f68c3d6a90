package de.selvivo.android.module.search;

import javax.inject.Inject;

/**
 * The search of the white-label home screen. It searches and shows results as the medical search
 * does.
 */
public class WhiteLabelSearchResultFragment extends MedicalSearchResultFragment {

    @Inject
    public WhiteLabelSearchResultFragment() {
    }
}
