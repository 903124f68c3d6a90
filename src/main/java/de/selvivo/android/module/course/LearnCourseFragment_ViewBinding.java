/*
 * Binds LearnCourseFragment's view fields to views found under a given root and later clears them.
 * The constructor looks up five views by id and casts each one to the field's type. unbind sets
 * those fields and the held target to null, so it can succeed only once per binding.
 */
package de.selvivo.android.module.course;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;

import de.selvivo.android.R;

public class LearnCourseFragment_ViewBinding implements Unbinder {
  private LearnCourseFragment target;

  public LearnCourseFragment_ViewBinding(LearnCourseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing under source or the view has a
    // different type. The quoted string names the field in that error.
    target.coursesListView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'coursesListView'", FloatingGroupExpandableListView.class);
    target.courseTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'courseTitleView'", TextView.class);
    target.ctaButton = Utils.findRequiredViewAsType(source, R.id.action_cta, "field 'ctaButton'", Button.class);
    target.learnProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_learn_progressbar, "field 'learnProgressBar'", ProgressBar.class);
    target.learnProgressPercentages = Utils.findRequiredViewAsType(source, R.id.learn_progress_percentage, "field 'learnProgressPercentages'", TextView.class);
  }

  @Override
  public void unbind() {
    LearnCourseFragment target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coursesListView = null;
    target.courseTitleView = null;
    target.ctaButton = null;
    target.learnProgressBar = null;
    target.learnProgressPercentages = null;
  }
}
