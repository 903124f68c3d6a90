/*
 * Hosts the qbank tab: a toolbar, a progress view and a child container that holds either an
 * empty-state fragment or a QbankWebViewFragment for the chosen curriculum. When the view is built
 * it reads the user's saved curriculum id and name, consumes the one-shot previous-tests and
 * result-page flags, and falls back to the selected phase's title from Realm when no name is
 * saved. initView then swaps in the matching child. Later changes arrive over the default
 * EventBus, and updateToolbar keeps the toolbar in line with the child and the id.
 */
package de.selvivo.android.module.qbank;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.dao.model.qbank.Item;
import de.selvivo.android.model.Phase;
import de.selvivo.android.module.home.HomeMedActivity;
import de.selvivo.android.module.phase.SelectedPhaseEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.BottomTabBaseActivity;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QbankFragment extends BaseAppFragment {

    public static final String LOG_TAG = QbankFragment.class.getSimpleName();
    private Fragment fragment;
    private View rootView;
    private MenuItem curriculumPickerMenuItem;
    private int qbankId;
    private String title;
    private boolean isPreviousTest;
    /**
     * Read once when the view is built. Neither event handler refreshes it, so a later initView
     * reuses that value.
     */
    private boolean showTestResultPage;

    @BindView(R.id.toolbar_qbank)
    Toolbar toolbar;

    @BindView(R.id.progress_view)
    View progressView;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    SelvivoApplication application;

    @Inject
    public QbankFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_qbank, container,
                false);

        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        ButterKnife.bind(this, rootView);

        // Each flag is read and then stored as false, so it affects one view creation only.
        isPreviousTest = appSharedPreferences.getShowPreviousTests();
        appSharedPreferences.setShowPreviousTests(application.getLoggedInUser().getUId(),false);

        showTestResultPage = appSharedPreferences.getShowTestResultPage();
        appSharedPreferences.setShowTestResultPage(application.getLoggedInUser().getUId(),false);

        // initView treats -1 as no curriculum chosen.
        qbankId = appSharedPreferences.getQbankCurriculumId(application.getLoggedInUser().getUId());
        title = appSharedPreferences.getQbankCurriculumName(application.getLoggedInUser().getUId());

        // With no saved name, the title comes from the Phase whose uid is stored under
        // param_selected_mission, 0 if unset. If no such phase exists, the title stays empty.
        // getTitle is called inside the try so the value is read before the Realm instance closes.
        if(TextUtils.isEmpty(title)){
            final int currentlySelectedPhaseId = appSharedPreferences.getInt("param_selected_mission", 0);

            try (Realm realm = Realm.getDefaultInstance()) {

                Phase phase = realm.where(Phase.class).equalTo("uid", currentlySelectedPhaseId).findFirst();
                if(phase != null){
                    title = phase.getTitle();
                }
            }
        }

        progressView.setVisibility(View.VISIBLE);
        initView();
        progressView.setVisibility(View.GONE);

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Without this, the options-menu callbacks below are not called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // The toolbar becomes the action bar on every resume, then is shown or hidden here.
        updateToolbar();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.context_search, menu);
    }

    private void initView() {

        // An id of 12, for example, builds a QbankWebViewFragment whose extra_qbank Item has id 12
        // and the current title.
        if (qbankId == -1) { // Empty state
            fragment = new EmptyQbankFragment();
            // commitAllowingStateLoss lets the swap proceed even after the activity has saved its
            // state. The swap is then lost if that state is restored.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.qbank_frame_layout, fragment).commitAllowingStateLoss();
        } else {
            fragment = new QbankWebViewFragment();

            Bundle args = new Bundle();
            Item item = new Item();
            item.setId(qbankId);
            item.setTitle(title);

            args.putSerializable("extra_qbank", item);
            args.putSerializable("extra_show_previous_tests",isPreviousTest);
            args.putBoolean("extra_show_test_result_page",showTestResultPage);

            fragment.setArguments(args);

            getChildFragmentManager().beginTransaction()
                    .replace(R.id.qbank_frame_layout, fragment).commitAllowingStateLoss();
        }

        // Runs the queued replace now, so the child is attached before the caller hides the
        // progress view.
        getChildFragmentManager().executePendingTransactions();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectionChanged(SelectedPhaseEvent selectedPhaseEvent) {
        // A phase change drops the previous-tests mode and reloads the id and name from
        // preferences, with the same Realm fallback as onCreateView.
        isPreviousTest = false;
        qbankId = appSharedPreferences.getQbankCurriculumId(application.getLoggedInUser().getUId());
        title = appSharedPreferences.getQbankCurriculumName(application.getLoggedInUser().getUId());

        if(TextUtils.isEmpty(title)){
            final int currentlySelectedPhaseId = appSharedPreferences.getInt("param_selected_mission", 0);

            try (Realm realm = Realm.getDefaultInstance()) {

                Phase phase = realm.where(Phase.class).equalTo("uid", currentlySelectedPhaseId).findFirst();
                if(phase != null){
                    title = phase.getTitle();
                }
            }
        }

        initView();
        progressView.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectionChanged(SelectedPhaseQbankEvent selectedPhaseQbankEvent) {

        // This path takes the id, title and mode from the event and saves all three for the user,
        // so the next onCreateView restores the same curriculum. No result-page flag is passed to
        // this child.
        isPreviousTest = selectedPhaseQbankEvent.getIsPreviousTests();

        fragment = new QbankWebViewFragment();
        Bundle args = new Bundle();
        qbankId = selectedPhaseQbankEvent.getItem().getId();
        title = selectedPhaseQbankEvent.getItem().getTitle();
        args.putSerializable("extra_qbank", selectedPhaseQbankEvent.getItem());
        args.putSerializable("extra_show_previous_tests",selectedPhaseQbankEvent.getIsPreviousTests());
        fragment.setArguments(args);

        appSharedPreferences.setQbankCurriculumId(application.getLoggedInUser().getUId(),selectedPhaseQbankEvent.getItem().getId());
        appSharedPreferences.setQbankCurriculumName(application.getLoggedInUser().getUId(),selectedPhaseQbankEvent.getItem().getTitle());
        appSharedPreferences.setQbankCurriculumType(application.getLoggedInUser().getUId(),selectedPhaseQbankEvent.getIsPreviousTests());
        getChildFragmentManager().beginTransaction().replace(R.id.qbank_frame_layout, fragment).commitAllowingStateLoss();
        getChildFragmentManager().executePendingTransactions();

        // The toolbar is refreshed only while the qbank tab is the selected one.
        if (getActivity() != null && getActivity() instanceof BottomTabBaseActivity && ((BottomTabBaseActivity) getActivity()).getSelectedItem() == HomeMedActivity.BOTTOM_TAB_QBANK)
            updateToolbar();

    }

    /**
     * In this class the progress view is hidden again only after initView, in onCreateView and in
     * the SelectedPhaseEvent handler.
     */
    @Subscribe
    public void onLoadingStarted(LoadingQbankEvent loadingQbankEvent){
        getActionBar().hide();
        progressView.setVisibility(View.VISIBLE);
    }

    /**
     * The toolbar shows the title only for a web-view child with an id other than -1. An id of -1
     * hides it. The picker item is only ever made visible here.
     */
    public void updateToolbar() {
        if (fragment != null && qbankId != -1) {
            if (fragment instanceof QbankWebViewFragment) {
                if (curriculumPickerMenuItem != null)
                    curriculumPickerMenuItem.setVisible(true);
                toolbar.setVisibility(View.VISIBLE);
                toolbar.setTitle(title);
            }
        } else {
            if (toolbar != null)
                toolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The item may be absent from the menu, and updateToolbar checks it for null.
        curriculumPickerMenuItem = menu.findItem(R.id.action_curriculum_picker_qbank);
        updateToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_curriculum_picker_qbank) {
            showCurriculumPicker();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    private void showCurriculumPicker() {
        FragmentManager fm = getChildFragmentManager();
        // The picker receives the id saved in preferences, not the qbankId field, together with
        // the current previous-tests mode.
        QbankCurriculumPickerFragment curriculumPickerFragment = QbankCurriculumPickerFragment
                .newInstance(appSharedPreferences.getQbankCurriculumId(application.getLoggedInUser().getUId()), isPreviousTest);
        curriculumPickerFragment.show(fm, "tag");
    }
}
