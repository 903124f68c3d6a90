/*
 * Start screen of the book matcher, offering two entry points: scanning a page or choosing a book.
 * onCreateView inflates the layout, injects the dependencies and then binds the click handlers for
 * the two image views. A scan click checks the per-user scan counter in preferences and either
 * hands an unlock request to the module mediator or opens ScanPageActivity. A book click goes
 * straight to the mediator. The fragment is registered on the EventBus only between onResume and
 * onPause.
 */
package de.selvivo.android.module.bookmatcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

public class BookmatcherFragment extends BaseAppFragment {

    public static final String LOG_TAG = BookmatcherFragment.class.getSimpleName();

    @Inject
    SelvivoApplication application;

    @Inject
    @Named("application")
    ModuleMediator moduleMediator;

    @Inject
    AppSharedPreferences preferences;

    private View rootView;

    /**
     * Lets the component construct the fragment; fields are still filled by the explicit inject
     * call in onCreateView.
     */
    @Inject
    public BookmatcherFragment() {
        //empty constructor left for Dagger
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_bookmatcher, container, false);

        ((SelvivoApplication) getActivity().getApplication())
                .component()
                .inject(this);

        // Binds the click handlers for scan_image_view and book_image_view to the inflated view.
        ButterKnife.bind(this, rootView);

        getActivity().getRequestedOrientation();

        return rootView;
    }

    @OnClick(R.id.scan_image_view)
    public void onScanClick() {
        // Open the ScanPageActivity or unlock for free trial users
        String userUid = application.getLoggedInUser().getUId();
        // At a stored count of 5 or more without a subscription, the unlock flow replaces the
        // scanner; a count of 4 still opens ScanPageActivity.
        if (preferences.getScanCounter(userUid) >= 5 && ! hasUserSubscription) {
            // The bundle carries the view state key that the mediator's unlock flow receives.
            Bundle bundle = new Bundle();
            bundle.putInt("free_trial_on_demand_view_state", 5);
            moduleMediator.unlockContent(bundle);
        }
        else {
            startActivity(new Intent(getActivity(), ScanPageActivity.class));
        }
    }

    @OnClick(R.id.book_image_view)
    public void onBookEntryClick() {
        moduleMediator.showBookmatcherBookPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracked on every resume, so returning to this screen counts as another view.
        application.trackView("Page View: Bookmatcher - Start Page");

        // Balanced with unregister in onPause, so registration never outlives the visible period.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        EventBus.getDefault().unregister(this);
    }
}
