/*
 * Shows a quiz overview chosen by the arg_fragment_intance extra: the final-exam view, the legacy
 * lecture quiz overview, or by default a regular overview for a lecture whose uid is parsed from
 * the extras. Fragments are added only on first creation, while a content change for the sync URI
 * is announced on every creation. A back press may be consumed by a question fragment found by
 * tag.
 */
package de.selvivo.android.module.lecture.quiz;

import android.os.Bundle;
import android.view.MenuItem;

import de.selvivo.android.R;
import de.selvivo.android.config.sync.SyncAdapter;
import de.selvivo.android.module.quiz.RegularQuizOverviewFragment;
import de.selvivo.android.ui.RequestedOrientationActivity;

public class QuizOverviewActivity extends RequestedOrientationActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_container);

		getSupportActionBar().setHomeButtonEnabled(true);

		if (savedInstanceState == null) {
			final String fragmentInstance = getIntent().getStringExtra("arg_fragment_intance");

			// The string switch compares with equals, so a value must match a case exactly; any
			// other value falls to the regular overview.
			switch (fragmentInstance) {
				case "final_exam_view":
					FinalExamFragment finalExamFragment = new FinalExamFragment();
					finalExamFragment.setArguments(getIntent().getExtras());
					getSupportFragmentManager().beginTransaction().replace(R.id.container, finalExamFragment).commit();

					break;
				case "old_quiz_view":
					LectureQuizOverviewFragment courseOverviewFragment = new LectureQuizOverviewFragment();
					courseOverviewFragment.setArguments(getIntent().getExtras());
					getSupportFragmentManager().beginTransaction().replace(R.id.container, courseOverviewFragment).commit();

					break;
				default:
					// Parse the lecture uid; an empty or non-numeric value yields null.
					Long lectureUid = null;
					try {
						// A missing uid also ends as null, because Long.valueOf throws
						// NumberFormatException for a null string; for example "42" gives 42 and
						// "abc" gives null.
						lectureUid = Long.valueOf(getIntent().getExtras().getString("arg_lecture_uid"));
					} catch (NumberFormatException e) {
						lectureUid = null;
					}
					RegularQuizOverviewFragment fragment = RegularQuizOverviewFragment
						.createInstance(
							"lecture",
							lectureUid
						);
					getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
					break;
			}
		}
		getContentResolver().notifyChange(SyncAdapter.CONTENT_URI, null);
	}

	@Override
	public void onBackPressed() {
		QuestionFragment questionFragment = (QuestionFragment) getSupportFragmentManager()
			.findFragmentByTag("fragment_course");
		// Default back handling runs when no fragment carries the tag or when the fragment allows
		// leaving. Otherwise the fragment takes the back step itself and the activity stays open.
		if (questionFragment == null || questionFragment.isBackPressedAllowed()) {
			super.onBackPressed();
		}
		else {
			questionFragment.performBack();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final int id = item.getItemId();

		switch (id) {
			case android.R.id.home:
				onBackPressed();
				break;

		}
		return super.onOptionsItemSelected(item);
	}

}
