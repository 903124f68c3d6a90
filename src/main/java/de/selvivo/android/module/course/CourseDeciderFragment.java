package de.selvivo.android.module.course;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleIdentifier;
import de.selvivo.android.R;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.module.course.callbacks.IAnimationCallBacks;
import de.selvivo.android.module.course.callbacks.ICourseOperationCallBacks;
import de.selvivo.android.module.course.callbacks.ISwipeRefreshCallbacks;
import de.selvivo.android.module.course.service.AddCoursesService;
import de.selvivo.android.module.course.service.CoursesContentService;
import de.selvivo.android.module.discover.CourseDetailsFragment;
import de.selvivo.android.module.discover.DiscoverCourseContentFragment;
import de.selvivo.android.module.discover.DiscoverModalActivity;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.response.ResponseStatusCode;
import de.selvivo.android.ui.BaseAppFragment;

import io.realm.Realm;

import java.util.Collections;

import javax.inject.Inject;

/**
 * The shop page of a course: its details and content as child fragments, and a main button that
 * starts an accessible course or opens the purchase wall for one with a price.
 */
public class CourseDeciderFragment extends BaseAppFragment implements CommunicationService<Course>,
        ICourseOperationCallBacks, ISwipeRefreshCallbacks, IAnimationCallBacks {

    @Inject
    SelvivoApplication application;

    private Button ctaButton;
    private CoursesContentService courseTask;
    private Realm realm;
    private Course course;
    private String courseUId;
    private String normalizedTitle;
    private String title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_course_decider, container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        ctaButton = rootView.findViewById(R.id.action_cta);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        courseUId = getArguments().getString("arg_course_uid", "");
        normalizedTitle = getArguments().getString("normalized_title", "");
        title = getArguments().getString("title", "");

        loadCourse();
        if (savedInstanceState == null) {
            showChildren();
        }
    }

    @Override
    public void onStop() {
        if (courseTask != null) {
            courseTask.cancel(true);
            courseTask = null;
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (realm != null) {
            realm.close();
            realm = null;
        }
        super.onDestroy();
    }

    private void loadCourse() {
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        course = Course.getCourse(realm, courseUId);
        if (course != null) {
            normalizedTitle = course.getNormalizedTitle();
            title = course.getTitle();
        }
        if (getActionBar() != null) {
            getActionBar().setTitle(title);
        }
        initializeCtaButton();
    }

    private void showChildren() {
        Bundle args = new Bundle();
        args.putString("arg_course_uid", courseUId);
        args.putString("normalized_title", normalizedTitle);
        args.putString("title", title);
        args.putString("subportal_title", getArguments().getString("subportal_title"));
        args.putBoolean("is_purchase_wall", getArguments().getBoolean("is_purchase_wall"));

        CourseDetailsFragment detailsFragment = new CourseDetailsFragment();
        detailsFragment.setArguments(args);
        DiscoverCourseContentFragment contentFragment = new DiscoverCourseContentFragment();
        contentFragment.setArguments(new Bundle(args));

        getChildFragmentManager().beginTransaction()
                .replace(R.id.container_details, detailsFragment)
                .replace(R.id.container_content, contentFragment)
                .commitAllowingStateLoss();
    }

    private void initializeCtaButton() {
        if (course != null && (course.isAccessible() || course.hasFreeContents(course))) {
            ctaButton.setText(getString(R.string.action_start_course));
            ctaButton.setOnClickListener(view -> startCourse());
            ctaButton.setVisibility(View.VISIBLE);
        } else if (course != null && course.getPrice() != null) {
            ctaButton.setText(getString(R.string.action_unlock_started_course));
            ctaButton.setOnClickListener(view -> openPurchaseWall());
            ctaButton.setVisibility(View.VISIBLE);
        } else {
            ctaButton.setVisibility(View.GONE);
        }
    }

    /**
     * A course the user cannot access yet is first taken into their courses (on trial), since the
     * course page shows this shop again for a course that is neither owned nor on trial.
     */
    private void startCourse() {
        if (course.isAccessible()) {
            openCourse();
        } else {
            new AddCoursesService(status -> {
                if (status == ResponseStatusCode.CONTENT_ACCESSIBLE && getActivity() != null) {
                    openCourse();
                }
            }, getActivity()).execute(Collections.singletonList(courseUId));
        }
    }

    private void openCourse() {
        Intent intent = new Intent(getActivity(), LearnCourseActivity.class);
        intent.putExtra("arg_course_uid", courseUId);
        startActivity(intent);
    }

    private void openPurchaseWall() {
        Intent intent = new Intent();
        intent.setClassName(getActivity(), ModuleIdentifier.PAYMENT.getName());
        intent.putExtra("arg_course_uid", courseUId);
        startActivityForResult(intent, 10003);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10003) {
            if (resultCode == Activity.RESULT_OK) {
                onPullDown();
            } else if (resultCode == 10008) {
                getActivity().finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPullDown() {
        if (courseTask == null && application.isConnected()) {
            courseTask = new CoursesContentService(this, getActivity(), WSConfig.WS_DISCOVER_COURSE_FORMAT);
            courseTask.execute(normalizedTitle);
        }
    }

    @Override
    public void onRequestCompleted(Course result) {
        courseTask = null;
        if (result == null || getActivity() == null) {
            return;
        }
        switch (result.getRequestStatusCode()) {
            case CONTENT_ACCESSIBLE:
                loadCourse();
                if (course != null && course.getDescription() != null) {
                    showChildren();
                }
                break;
            case NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED:
                uiMessagesHandler.showToastMessageFor(getActivity(), getString(R.string.message_app_server_blocker), 7000);
                break;
            default:
                break;
        }
    }

    @Override
    public void openDescription() {
        if (course != null) {
            Intent intent = new Intent(getActivity(), DiscoverModalActivity.class);
            intent.putExtra("arg_fragment_intance", "description");
            intent.putExtra("arg_description", course.getDescription());
            intent.putExtra("image_url", course.getImageURL());
            startActivity(intent);
        }
    }

    @Override
    public void openReviews() {
        if (course != null) {
            Intent intent = new Intent(getActivity(), DiscoverModalActivity.class);
            intent.putExtra("arg_fragment_intance", "reviews");
            intent.putExtra("arg_course_uid", courseUId);
            intent.putExtra("normalized_title", normalizedTitle);
            intent.putExtra("image_url", course.getImageURL());
            intent.putExtra("total_reviews", course.getReview() != null && course.getReview().getReviews() != null
                    ? String.valueOf(course.getReview().getReviews().size()) : "0");
            startActivity(intent);
        }
    }

    @Override
    public void shakeButton() {
        if (ctaButton.getVisibility() == View.VISIBLE) {
            ObjectAnimator.ofFloat(ctaButton, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0)
                    .setDuration(500)
                    .start();
        }
    }
}
