/*
 * Inflates the no-results layout, injects its fields and wires the camera button to onScanClick.
 * onScanClick either sends the user to unlock content or replaces the current activity with
 * ScanPageActivity.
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
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Shown when no lectures were found for a book page. Offers to scan the page instead, within the
 * daily scan limit for users without access.
 */
public class NoBookPageSearchResultsFragment extends BaseAppFragment {

    @Inject
    AppSharedPreferences preferences;

    @Inject
    SelvivoApplication application;

    @Inject
    @Named("application")
    ModuleMediator moduleMediator;

    public NoBookPageSearchResultsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs right after inflation, so the injected fields are null before
        // onCreateView.
        View rootView = inflater.inflate(R.layout.fragment_no_book_page_results, container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        rootView.findViewById(R.id.camera_button).setOnClickListener(view -> onScanClick());
        return rootView;
    }

    private void onScanClick() {
        String userUid = application.getLoggedInUser().getUId();
        // Both conditions must hold to block a scan. With the counter at the limit and no access,
        // the unlock flow opens; with the counter one below the limit, or any count when the user
        // has access, a scan starts.
        if (preferences.getScanCounter(userUid) >= BookListAdapter.SCAN_COUNT_LIMIT && !preferences.hasUserAccess(userUid)) {
            Bundle bundle = new Bundle();
            bundle.putInt("free_trial_on_demand_view_state", 5);
            moduleMediator.unlockContent(bundle);
        } else {
            // Finishing first removes this screen from the back stack, so leaving the scan does
            // not return here.
            getActivity().finish();
            startActivity(new Intent(getActivity(), ScanPageActivity.class));
        }
    }
}
