/*
 * Assigns NextLectureView's annotated view fields from its inflated layout and clears them again
 * on unbind. ButterKnife.bind in NextLectureView's constructor reaches the two-argument
 * constructor, with the view's own layout as the source.
 */
package de.selvivo.android.module.lecture.player.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class NextLectureView_ViewBinding implements Unbinder {
  private NextLectureView target;

  public NextLectureView_ViewBinding(NextLectureView target) {
    // With one argument, the target view itself is searched for the child views.
    this(target, target);
  }

  public NextLectureView_ViewBinding(NextLectureView target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing or the view has
    // another type, so a layout mismatch shows up at bind time rather than as a later null.
    target.replayButton = Utils.findRequiredViewAsType(source, R.id.action_replay, "field 'replayButton'", ImageView.class);
    target.replayActionButton = Utils.findRequiredViewAsType(source, R.id.action_replay_no_timer, "field 'replayActionButton'", ImageView.class);
    target.skipPreviousButton = Utils.findRequiredViewAsType(source, R.id.skip_previous, "field 'skipPreviousButton'", ImageView.class);
    target.skipNextButton = Utils.findRequiredViewAsType(source, R.id.skip_next, "field 'skipNextButton'", ImageView.class);
    target.playActionButton = Utils.findRequiredViewAsType(source, R.id.play_next_lecture, "field 'playActionButton'", ImageView.class);
    target.pauseActionButton = Utils.findRequiredViewAsType(source, R.id.pause_timer, "field 'pauseActionButton'", ImageView.class);
    target.openQuizButton = Utils.findRequiredViewAsType(source, R.id.action_quiz, "field 'openQuizButton'", Button.class);
    target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.view_image_background, "field 'backgroundImageView'", ImageView.class);
    target.timerView = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timerView'", TimerView.class);
  }

  /**
   * Works once: target is cleared first, so a second call throws IllegalStateException, and the
   * fields are nulled so the views can be released.
   */
  @Override
  public void unbind() {
    NextLectureView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.replayButton = null;
    target.replayActionButton = null;
    target.skipPreviousButton = null;
    target.skipNextButton = null;
    target.playActionButton = null;
    target.pauseActionButton = null;
    target.openQuizButton = null;
    target.backgroundImageView = null;
    target.timerView = null;
  }
}
