/*
 * Inflates the no-results layout, injects its fields and gives two buttons their handlers. Each
 * handler records an event through the application, finishes the hosting activity, then opens the
 * next screen: the book page through the mediator, or ScanPageActivity.
 */
package de.selvivo.android.module.bookmatcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.Constants;
import de.selvivo.android.ui.BaseAppFragment;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Shown when no lectures were found for a scanned page. Offers the book list or another scan.
 */
public class NoScanResultsFragment extends BaseAppFragment {

    @Inject
    SelvivoApplication application;

    @Inject
    @Named("application")
    ModuleMediator mediator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection follows inflation and must happen before any click, since both handlers use
        // the injected fields.
        View rootView = inflater.inflate(R.layout.fragment_no_scan_results, container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        rootView.findViewById(R.id.book_list_button).setOnClickListener(view -> {
            application.trackEvent(Constants.GOOGLE_CATEGORY_BOOKMATCHER,
                    Constants.GOOGLE_ACTION_BOOK_LIST_NO_RESULTS_BOOKLIST_TAP,
                    Constants.GOOGLE_LABEL_BOOK_LIST_NO_RESULTS_BOOKLIST_TAP);
            // Finishing first keeps this screen out of the back stack once the book page is shown.
            getActivity().finish();
            mediator.showBookmatcherBookPage();
        });

        // Follows the same pattern as the book list handler, using the camera event constants and
        // ending in a new scan.
        rootView.findViewById(R.id.camera_button).setOnClickListener(view -> {
            application.trackEvent(Constants.GOOGLE_CATEGORY_BOOKMATCHER,
                    Constants.GOOGLE_ACTION_BOOK_LIST_NO_RESULTS_CAMERA_TAP,
                    Constants.GOOGLE_LABEL_BOOK_LIST_NO_RESULTS_CAMERA_TAP);
            getActivity().finish();
            startActivity(new Intent(getActivity(), ScanPageActivity.class));
        });

        return rootView;
    }
}
