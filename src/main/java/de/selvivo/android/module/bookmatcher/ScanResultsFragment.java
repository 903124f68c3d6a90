package de.selvivo.android.module.bookmatcher;

import de.selvivo.android.ui.BaseAppFragment;

/**
 * Results fragment of the scan flow. The scan results themselves are listed by
 * LectureListSearchResultFragment.
 */
public class ScanResultsFragment extends BaseAppFragment {
}
