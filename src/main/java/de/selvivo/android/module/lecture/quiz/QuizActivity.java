/*
 * Hosts a single quiz screen and, on first creation only, records a quiz-start analytics event and
 * places a question fragment into the container with the intent extras. The use_old_quiz extra
 * selects the legacy QuestionFragment, which also announces a content change for the sync URI and
 * asks for a sync refresh. Otherwise a spaced-repetition or regular question fragment is created.
 * The up button is routed through the back handler.
 */
package de.selvivo.android.module.lecture.quiz;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.config.sync.SyncAdapter;
import de.selvivo.android.config.sync.SyncUtils;
import de.selvivo.android.module.quiz.RegularQuestionFragment;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuestionFragment;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import javax.inject.Inject;
import javax.inject.Named;

public class QuizActivity extends RequestedOrientationActivity {

	@Inject SelvivoApplication application;
	@Inject AppSharedPreferences preferences;
	@Inject @Named("application") ModuleMediator mediator;

	private boolean useOldQuiz;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_container);

		SelvivoApplication app = (SelvivoApplication) getApplication();
		// Injection must run before any injected field is used; onBackPressed relies on
		// application and preferences being set here.
		app.component().inject(this);

		useOldQuiz = getIntent().getBooleanExtra("use_old_quiz" , false);

		// On recreation the fragment manager restores the existing fragment, so adding another one
		// and tracking a second start event happen only when there is no saved state.
		if (savedInstanceState == null) {
			FirebaseAnalyticsTracker.getInstance().trackQuizStartEvent(this);

			if (useOldQuiz) {
				QuestionFragment questionFragment = new QuestionFragment();
				questionFragment.setArguments(getIntent().getExtras());

				getSupportFragmentManager().beginTransaction().replace(R.id.container, questionFragment, "fragment_course").commit();
				getContentResolver().notifyChange(SyncAdapter.CONTENT_URI, null);
				SyncUtils.TriggerRefresh();
			} else {
				// The spaced-repetition overview sends a question status; its questions are answered with
				// a confidence rating.
				Fragment fragment = getIntent().hasExtra("questions_status")
					? SpacedRepetitionQuestionFragment.createInstance(getIntent().getExtras())
					: RegularQuestionFragment.createInstance(getIntent().getExtras());
				getSupportFragmentManager()
					.beginTransaction()
					.replace(R.id.container, fragment, "fragment_course")
					.commit();
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final int id = item.getItemId();

		switch (id) {
			case android.R.id.home:
				// The home button reuses the back logic, including the preferences query, and then
				// still falls through to the superclass, whose result is returned.
				onBackPressed();
				break;

		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		preferences.hasUserAccess(application.getLoggedInUser().getUId());

		super.onBackPressed();
	}
}
