/*
 * Hosts two child screens for one quiz scope: a course list in one container and a quiz overview
 * in another, both built from the same scope string and scope id. onCreateView inflates the layout
 * and injects dependencies. It then resolves scope and id from the fragment arguments, falling
 * back to a stored mission id with the "phase" scope when no scope string was passed. The children
 * are created only after that, so they receive the resolved values. While resumed, it listens on
 * the default EventBus for refresh events, and onCoursesReceived forwards course results to the
 * list child.
 */
package de.selvivo.android.module.phase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.module.quiz.RegularQuizOverviewFragment;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QuizPhaseFragment extends BaseAppFragment {
    /**
     * Keys shared by createInstance and onCreateView; if only one side changes, onCreateView finds
     * no scope and falls back to the stored mission.
     */
    protected static final String EXTRA_SCOPE_ID = "scopeId";
    protected static final String EXTRA_SCOPE = "scope";

    private final String LOG_TAG = QuizPhaseFragment.class.getSimpleName();

    protected String scope;
    protected long scopeId;

    @Inject
    AppSharedPreferences appSharedPreferences;
    @Inject
    SelvivoApplication application;
    @Inject
    Bundle bundle;
    @Inject
    @Named("application")
    ModuleMediator moduleMediator;

    private View rootView;

    private CourseFragment courseListFragment;
    private Fragment quizOverviewFragment;


    /**
     * Values go into the arguments Bundle, which the framework keeps when it recreates the
     * fragment, rather than into fields.
     */
    public static QuizPhaseFragment createInstance(String scope, long id) {
        QuizPhaseFragment fragment = new QuizPhaseFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_SCOPE, scope);
        args.putLong(EXTRA_SCOPE_ID, id);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_phase_quiz, container, false);
        ButterKnife.bind(this, rootView);

        SelvivoApplication app = (SelvivoApplication) getActivity().getApplication();
        // Injection has to run before the fallback below, because appSharedPreferences stays null
        // until then.
        app.component().inject(this);

        if (getArguments() != null) {
            // An id key that is absent reads as 0.
            scopeId = (int) getArguments().getLong(EXTRA_SCOPE_ID, 0);
            scope = getArguments().getString(EXTRA_SCOPE);
        }

        // The fallback also applies when arguments exist but hold no scope string. For example, a
        // Bundle with only an id of 12 ends with the stored mission id and scope "phase".
        if (scope == null) { // mission from preferences
            scopeId = appSharedPreferences.getInt("param_selected_mission", 0);
            scope = "phase";
        }

        // Both children use replace, so calling these again swaps in new instances instead of
        // stacking them. commitAllowingStateLoss lets the transaction run even after state was
        // saved, but it may then be missing after a restore.
        createListFragment();
        createQuizOverviewFragment();

        return rootView;
    }

    private void createQuizOverviewFragment() {
        quizOverviewFragment = RegularQuizOverviewFragment.createInstance(scope, scopeId);
        getChildFragmentManager().beginTransaction().replace(R.id.quiz_dashboard, quizOverviewFragment, "fragment_course")
                .commitAllowingStateLoss();
    }

    public void createListFragment() {
        courseListFragment = CourseFragment.createInstanceQuiz(scope, scopeId, true);
        getChildFragmentManager().beginTransaction().replace(R.id.phase_container, courseListFragment, "fragment_course")
                .commitAllowingStateLoss();
    }


    /**
     * Only the two fields change here; the child fragments already created keep the scope and id
     * they were given.
     */
    @Subscribe
    public void onQuizOverviewRefreshEvent(CurriculumRefreshEvent event) {
        scope = event.getScope();
        scopeId = event.getScopeId();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is paired with the unregister in onPause, so events reach this fragment
        // only between resume and pause.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Ignored when the list child has not been created yet, that is, before onCreateView.
     */
    public void onCoursesReceived(String scope, long scopeId) {
        if (courseListFragment != null) {
            courseListFragment.onCoursesReceived(scope, scopeId);
        }
    }

}
