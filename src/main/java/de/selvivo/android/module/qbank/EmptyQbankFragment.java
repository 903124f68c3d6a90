/*
 * Placeholder screen shown when no question bank is chosen. It has one button that opens
 * QbankCurriculumPickerFragment as a dialog in this fragment's child manager. The picker starts
 * from the curriculum id stored in preferences for the logged-in user and receives false as its
 * second argument.
 */
package de.selvivo.android.module.qbank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;

public class EmptyQbankFragment extends BaseAppFragment {

    public static final String LOG_TAG = EmptyQbankFragment.class.getSimpleName();
    @Inject
    SelvivoApplication application;
    @Inject
    AppSharedPreferences appSharedPreferences;

    private View rootView;

    /**
     * Also lets the injection graph construct this fragment directly.
     */
    @Inject
    public EmptyQbankFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_empty_qbank, container, false);

        SelvivoApplication app = (SelvivoApplication) getActivity().getApplication();
        // Injection finishes before the view is returned, and the click handler depends on that
        // because it reads application and appSharedPreferences.
        app.component().inject(this);


        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick(R.id.choose_qbank_button)
    public void onChooseQbankClick() {
        showCurriculumPicker();
    }

    private void showCurriculumPicker() {
        FragmentManager fragmentManager = getChildFragmentManager();
        // getLoggedInUser() is dereferenced directly, so a user must be logged in when the button
        // is tapped. Each tap shows a new picker instance under the tag "tag".
        QbankCurriculumPickerFragment.newInstance(appSharedPreferences.getQbankCurriculumId(application.getLoggedInUser().getUId()), false)
                .show(fragmentManager, "tag");
    }
}
