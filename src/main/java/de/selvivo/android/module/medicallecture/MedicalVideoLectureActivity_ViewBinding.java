/*
 * Looks up the activity's views by resource id, assigns them to its fields, and clears them again
 * on unbind. The one-argument constructor searches the window's decor view, so it must run after
 * the content view is set, while the two-argument one searches any given root.
 * Utils.findRequiredView and findRequiredViewAsType throw when a view is missing or of the wrong
 * type, naming the field in the message.
 */
package de.selvivo.android.module.medicallecture;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;
import de.selvivo.android.module.lecture.player.ui.CommentActionModeView;
import de.selvivo.android.module.lecture.player.ui.NextLectureView;
import de.selvivo.android.module.lecture.player.ui.NoteActionModeView;

public class MedicalVideoLectureActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; this is how a repeated unbind is detected.
   */
  private MedicalVideoLectureActivity target;

  public MedicalVideoLectureActivity_ViewBinding(MedicalVideoLectureActivity target) {
    // The decor view spans the whole window, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public MedicalVideoLectureActivity_ViewBinding(MedicalVideoLectureActivity target, View source) {
    this.target = target;

    target.playerViewProgressBar = Utils.findRequiredViewAsType(source, R.id.view_video_progress, "field 'playerViewProgressBar'", RelativeLayout.class);
    target.frameContainer = Utils.findRequiredViewAsType(source, R.id.container_video_surface, "field 'frameContainer'", RelativeLayout.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.container_video, "field 'videoContainer'", FrameLayout.class);
    // Untyped lookup: the field receives a plain View.
    target.noInternetConnectionView = Utils.findRequiredView(source, R.id.no_internet_connection, "field 'noInternetConnectionView'");
    target.nextLectureView = Utils.findRequiredViewAsType(source, R.id.view_next_lecture, "field 'nextLectureView'", NextLectureView.class);
    target.noteActionView = Utils.findRequiredViewAsType(source, R.id.add_note_action_view, "field 'noteActionView'", NoteActionModeView.class);
    target.paymentContainer = Utils.findRequiredView(source, R.id.payment_container, "field 'paymentContainer'");
    target.commentActionModeView = Utils.findRequiredViewAsType(source, R.id.add_comment_action_view, "field 'commentActionModeView'", CommentActionModeView.class);
    // The tab host uses the framework id from android.R, not the app's own R.
    target.tabHostView = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'tabHostView'", TabHost.class);
  }

  @Override
  public void unbind() {
    MedicalVideoLectureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind throw instead of silently running
    // again.
    this.target = null;

    // Dropping these references keeps the activity from holding its views after unbinding.
    target.playerViewProgressBar = null;
    target.frameContainer = null;
    target.videoContainer = null;
    target.noInternetConnectionView = null;
    target.nextLectureView = null;
    target.noteActionView = null;
    target.paymentContainer = null;
    target.commentActionModeView = null;
    target.tabHostView = null;
  }
}
