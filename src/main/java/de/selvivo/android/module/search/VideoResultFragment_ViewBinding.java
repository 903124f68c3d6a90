/*
 * Looks up ten views of the video search result layout by id and stores them in
 * VideoResultFragment's fields, then nulls every one of them in unbind. Each lookup is required: a
 * missing id or a view of another class throws. Because the lookups run in order, the fields after
 * a failing one stay unset. unbind clears target before touching the fields, so it runs once per
 * binding, and a second call throws IllegalStateException.
 */
package de.selvivo.android.module.search;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class VideoResultFragment_ViewBinding implements Unbinder {
  private VideoResultFragment target;

  public VideoResultFragment_ViewBinding(VideoResultFragment target, View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.all_lectures_view, "field 'cardView'", CardView.class);
    target.cardViewCourses = Utils.findRequiredViewAsType(source, R.id.all_courses_view, "field 'cardViewCourses'", CardView.class);
    target.courseListRecycler = Utils.findRequiredViewAsType(source, R.id.course_list_recycler, "field 'courseListRecycler'", RecyclerView.class);
    target.lectureListRecycler = Utils.findRequiredViewAsType(source, R.id.lectures_list_recycler, "field 'lectureListRecycler'", RecyclerView.class);
    target.showMoreCourses = Utils.findRequiredViewAsType(source, R.id.action_show_courses, "field 'showMoreCourses'", Button.class);
    target.showMoreLectures = Utils.findRequiredViewAsType(source, R.id.action_show_lectures, "field 'showMoreLectures'", Button.class);
    // progress is bound as a plain View, so a view of any type with that id is accepted.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", View.class);
    target.coursesFound = Utils.findRequiredViewAsType(source, R.id.label_course_found, "field 'coursesFound'", TextView.class);
    target.lecturesFound = Utils.findRequiredViewAsType(source, R.id.label_lecture_found, "field 'lecturesFound'", TextView.class);
    target.noCoursesFound = Utils.findRequiredViewAsType(source, R.id.no_courses, "field 'noCoursesFound'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view hierarchy, so those views can
    // be collected while the fragment object itself lives on.
    target.cardView = null;
    target.cardViewCourses = null;
    target.courseListRecycler = null;
    target.lectureListRecycler = null;
    target.showMoreCourses = null;
    target.showMoreLectures = null;
    target.progress = null;
    target.coursesFound = null;
    target.lecturesFound = null;
    target.noCoursesFound = null;
  }
}
