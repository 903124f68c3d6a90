/*
 * Adapts a Course to an expandable list. Nested courses become groups whose children are their
 * lectures, and direct lectures become groups with no children. Group and child rows both route
 * lectures through getLectureView and bindDownloadState. The ownership, network, download-mode and
 * percentage setters change shared flags and call notifyDataSetChanged to redraw. Whether a
 * lecture can start is cached per lecture uid, and setIsCourseOwned empties that cache so the new
 * ownership is read again.
 */
package de.selvivo.android.module.course.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.CourseLearnProgress;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.PurchasableState;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.SecondsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Lists a course's content: its nested courses as groups with their lectures as children, or its
 * lectures as childless groups. A lecture row shows lock or play icon, learn progress and, in
 * download mode, the offline switch and download state.
 */
public class CourseExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Set by the component's inject call in the constructor, so it is ready before any row is
     * drawn.
     */
    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;

    private final Activity activity;
    private final boolean isDiscoverMode;
    private final OfflineContentManager offlineHelper;
    private final boolean showLearnProgress;
    /**
     * Caches isStartable results by lecture uid. Lectures without a uid are recomputed on every
     * bind. Entries keep the ownership that was in force when they were computed.
     */
    private final Map<String, Boolean> startableCourseMap = new HashMap<>();
    /**
     * Holds nested courses first, then direct lectures, each in the course's order. A course with
     * both kinds yields a mixed list, so every reader checks the element type with instanceof.
     */
    private final List<Object> groups = new ArrayList<>();

    private Course course;
    private boolean isCourseOwned;
    private boolean hasNoNetworkConnection;
    private boolean isOfflineMode;
    /**
     * -1 means no percentage has been reported. Any value outside 0 to 100 is shown as 0%.
     */
    private int downloadingCoursePercentage = -1;
    /**
     * Holds the last delete-confirmation dialog. While it is showing, rebinding leaves the
     * switch's checked state as the user set it.
     */
    private AlertDialog alertDialog;

    /**
     * Injection runs before the fields are assigned, so imageWrapper is available from the start.
     * The application context must be a SelvivoApplication, or the cast throws.
     */
    public CourseExpandableListAdapter(Activity activity, boolean isDiscoverMode, OfflineContentManager offlineHelper,
                                       Course course, boolean showLearnProgress) {
        ((SelvivoApplication) activity.getApplicationContext()).component().inject(this);
        this.activity = activity;
        this.isDiscoverMode = isDiscoverMode;
        this.offlineHelper = offlineHelper;
        this.showLearnProgress = showLearnProgress;
        initGroups(course);
    }

    private void initGroups(Course course) {
        this.course = course;
        // Cleared first so that setCourse replaces the list instead of appending to it.
        groups.clear();
        if (course.hasCourses()) {
            groups.addAll(course.getCourses());
        }
        if (course.hasLectures()) {
            groups.addAll(course.getLectures());
        }
    }

    public void setCourse(Course course) {
        initGroups(course);
        notifyDataSetChanged();
    }

    /**
     * Example: a course with two basic nested courses and no lectures gives true. Adding one
     * lecture, or one non-basic nested course, gives false. A course with neither gives false.
     */
    public boolean isHasOnlyBasicCourses() {
        if (!course.hasCourses() || course.hasLectures()) {
            return false;
        }
        for (Course nestedCourse : course.getCourses()) {
            if (!nestedCourse.isBasic()) {
                return false;
            }
        }
        return true;
    }

    public boolean isHasOnlyLectures() {
        return course.hasLectures() && !course.hasCourses();
    }

    public void setIsCourseOwned(boolean isCourseOwned) {
        this.isCourseOwned = isCourseOwned;
        // Cached startable values depend on ownership, so they are dropped before the redraw
        // recomputes them.
        startableCourseMap.clear();
        notifyDataSetChanged();
    }

    /**
     * Does not redraw. Values are recomputed when rows are next bound.
     */
    public void clearStartableCourseMap() {
        startableCourseMap.clear();
    }

    public void setHasNoNetworkConnection(boolean hasNoNetworkConnection) {
        this.hasNoNetworkConnection = hasNoNetworkConnection;
        notifyDataSetChanged();
    }

    /**
     * True while the download mode is on.
     */
    public boolean isOfflineMode() {
        return isOfflineMode;
    }

    public void setDownloadMode(boolean downloadMode) {
        isOfflineMode = downloadMode;
        notifyDataSetChanged();
    }

    public void setDownloadingCoursePercentage(int percentage) {
        downloadingCoursePercentage = percentage;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Group-level lectures, and nested courses without lectures, report zero children.
        Object group = groups.get(groupPosition);
        if (group instanceof Course && ((Course) group).hasLectures()) {
            return ((Course) group).getLectures().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        Object group = groups.get(groupPosition);
        if (group instanceof Course && ((Course) group).hasLectures()) {
            return ((Course) group).getLectures().get(childPosition);
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so they shift whenever the course
        // changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        Object group = groups.get(groupPosition);
        if (group instanceof Lecture) {
            return getLectureView((Lecture) group, convertView, parent);
        }

        // Group and lecture rows can be recycled into each other, so a convert view is reused only
        // when its id marks it as a course group row.
        if (convertView == null || convertView.getId() != R.id.course_group_view) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.listitem_course_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.title)).setText(((Course) group).getTitle());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // getChild returns null for groups without lectures, but the list asks for children only
        // when getChildrenCount is above zero.
        return getLectureView((Lecture) getChild(groupPosition, childPosition), convertView, parent);
    }

    private View getLectureView(Lecture lecture, View convertView, ViewGroup parent) {
        if (convertView == null || convertView.getId() != R.id.course_lecture_view) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.listitem_course_lecture, parent, false);
        }

        ((TextView) convertView.findViewById(R.id.title)).setText(lecture.getTitle());
        ((TextView) convertView.findViewById(R.id.subtitle)).setText(String.format("%s %s",
                SecondsUtils.convertSecondsToHMmSs(lecture.getDuration()), activity.getString(R.string.label_minutes)));

        // Shows the lock icon when the lecture cannot start. The learn-progress image is used only
        // when progress is shown and has an image. Otherwise the play icon is used.
        boolean isStartable = isStartable(lecture);
        ImageView playIconImage = convertView.findViewById(R.id.play_icon_image);
        CourseLearnProgress learnProgress = lecture.getCourseLearnProgress();
        if (!isStartable) {
            playIconImage.setImageResource(R.drawable.ic_lock_24px);
        } else if (showLearnProgress && learnProgress != null && learnProgress.getImage() != null) {
            imageWrapper.load(playIconImage, learnProgress.getImage());
        } else {
            playIconImage.setImageResource(R.drawable.ic_play_circle_outline_black_24dp);
        }

        ProgressBar videoProgressView = convertView.findViewById(R.id.video_progress_view);
        // Hidden unless both progress and its video part exist, so a recycled row does not keep
        // another lecture's bar.
        if (showLearnProgress && lecture.getProgress() != null && lecture.getProgress().getVideo() != null) {
            videoProgressView.setVisibility(View.VISIBLE);
            videoProgressView.setProgress(lecture.getProgress().getVideo().getPercent());
        } else {
            videoProgressView.setVisibility(View.GONE);
        }

        bindDownloadState(convertView, lecture, isStartable);

        // With no network, only fully downloaded lectures stay usable. Every other row is covered
        // by the overlay.
        boolean isBlocked = hasNoNetworkConnection && lecture.getDownloadState() != DownloadState.COMPLETED;
        convertView.findViewById(R.id.diasabled_overlay_view).setVisibility(isBlocked ? View.VISIBLE : View.GONE);

        return convertView;
    }

    private void bindDownloadState(View view, Lecture lecture, boolean isStartable) {
        DownloadState state = lecture.getDownloadState();
        CompoundButton offlineSwitch = view.findViewById(R.id.offline_on_off);
        TextView progressText = view.findViewById(R.id.download_progress_text);

        view.findViewById(R.id.downloaded_icon_view).setVisibility(state == DownloadState.COMPLETED ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.in_queue_view).setVisibility(
                (state == DownloadState.INQUEUE || state == DownloadState.PREPARING) ? View.VISIBLE : View.GONE);

        // Every downloading or paused row shows the same adapter-wide percentage. For example, a
        // value of 150 or -1 prints as 0%.
        if (state == DownloadState.DOWNLOADING || state == DownloadState.PAUSED) {
            int percentage = (downloadingCoursePercentage >= 0 && downloadingCoursePercentage <= 100) ? downloadingCoursePercentage : 0;
            progressText.setText(percentage + "%");
            progressText.setVisibility(View.VISIBLE);
        } else {
            progressText.setVisibility(View.GONE);
        }

        // The switch shows only in download mode, outside discover mode, with an offline manager
        // present, and for a startable lecture.
        if (isOfflineMode && !isDiscoverMode && offlineHelper != null && isStartable) {
            offlineSwitch.setVisibility(View.VISIBLE);
            // The listener is removed before setChecked so a rebind cannot start or delete a
            // download. While the confirm dialog is up, the checked state is left alone.
            if (alertDialog == null || !alertDialog.isShowing()) {
                offlineSwitch.setOnCheckedChangeListener(null);
                offlineSwitch.setChecked(state != DownloadState.NONE);
            }
            // Rebound on every bind because a recycled row may have belonged to another lecture.
            offlineSwitch.setOnCheckedChangeListener(getDownloadSwitchListener(lecture));
            // With no network, only a completed download can still be toggled.
            offlineSwitch.setEnabled(!hasNoNetworkConnection || state == DownloadState.COMPLETED);
        } else {
            // Detached so that a hidden, recycled switch cannot act on any lecture.
            offlineSwitch.setOnCheckedChangeListener(null);
            offlineSwitch.setVisibility(View.GONE);
        }
    }

    private CompoundButton.OnCheckedChangeListener getDownloadSwitchListener(final Lecture lecture) {
        return (buttonView, isChecked) -> {
            // When no download exists, switching on tries saveOffline and switching off does
            // nothing. The switch then shows whether saving succeeded. Switching on a lecture that
            // already has a download changes nothing.
            if (lecture.getDownloadState() == DownloadState.NONE) {
                // Short-circuits: when the switch was turned off, saveOffline is not called and
                // saved is false.
                boolean saved = isChecked && offlineHelper.saveOffline(activity, lecture);

                // Detached while the state is corrected, so setChecked does not re-enter this
                // listener.
                buttonView.setOnCheckedChangeListener(null);
                buttonView.setChecked(saved);
                buttonView.setOnCheckedChangeListener(getDownloadSwitchListener(lecture));
            } else if (!isChecked) {
                // Stored so that bindDownloadState leaves the switch alone while the dialog is
                // showing. The dialog cannot be cancelled, so one of the two answers always runs.
                alertDialog = new AlertDialog.Builder(activity)
                        .setTitle(activity.getString(R.string.app_name))
                        .setMessage(activity.getString(R.string.message_delete_offline_unit))
                        .setPositiveButton(R.string.answer_yes, (dialogInterface, i) -> {
                            // The redraw rebinds this row from the lecture's new download state.
                            offlineHelper.cancelDownload(lecture);
                            notifyDataSetChanged();
                        })
                        .setNegativeButton(R.string.answer_no, (dialog, which) -> {
                            // "No" turns the switch back on without firing the listener, so the
                            // download is kept.
                            buttonView.setOnCheckedChangeListener(null);
                            buttonView.setChecked(true);
                            buttonView.setOnCheckedChangeListener(getDownloadSwitchListener(lecture));
                        })
                        .setCancelable(false)
                        .show();
            }
        };
    }

    /**
     * A lecture that is sold (alone or only with its course) can be started only when the course or
     * the lecture is owned.
     */
    private boolean isStartable(Lecture lecture) {
        // Example: an unowned course with a PURCHASABLE lecture. The lecture can start outside
        // discover mode only if the lecture itself is owned, and in discover mode it stays locked.
        // Lectures in any other purchasable state can start regardless of ownership.
        String key = lecture.getUId();
        Boolean startable = key != null ? startableCourseMap.get(key) : null;
        // Computed once per uid and reused until the map is cleared.
        if (startable == null) {
            PurchasableState state = lecture.getPurchasableState();
            boolean isSold = state == PurchasableState.PURCHASABLE || state == PurchasableState.IN_COURSE_ONLY;
            startable = !isSold || isCourseOwned || (!isDiscoverMode && lecture.isOwned());
            if (key != null) {
                startableCourseMap.put(key, startable);
            }
        }
        return startable;
    }
}
