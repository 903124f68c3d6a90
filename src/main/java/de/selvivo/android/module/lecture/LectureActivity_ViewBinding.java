/*
 * Looks up eight views of a LectureActivity by resource id, stores them in the activity's fields,
 * and clears those fields again on unbind. The one-argument constructor searches the window's
 * decor view, and the two-argument one searches any given root. Every lookup is required: if an id
 * is missing, or a typed lookup finds a view of another class, Utils throws and names the field in
 * its message. A binding can be unbound once; after that the activity's fields hold null.
 */
package de.selvivo.android.module.lecture;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;
import de.selvivo.android.module.lecture.player.ui.CommentActionModeView;
import de.selvivo.android.module.lecture.player.ui.NextLectureView;
import de.selvivo.android.module.lecture.player.ui.NoteActionModeView;

public class LectureActivity_ViewBinding implements Unbinder {
  private LectureActivity target;

  public LectureActivity_ViewBinding(LectureActivity target) {
    // Searches the window's decor view, so it must run after the activity has set its content, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LectureActivity_ViewBinding(LectureActivity target, View source) {
    this.target = target;

    target.videoSurfaceView = Utils.findRequiredViewAsType(source, R.id.view_video_surface, "field 'videoSurfaceView'", SurfaceView.class);
    // Untyped lookup: the view is stored as a plain View, with no class check.
    target.noInternetConnectionView = Utils.findRequiredView(source, R.id.no_internet_connection, "field 'noInternetConnectionView'");
    target.nextLectureView = Utils.findRequiredViewAsType(source, R.id.view_next_lecture, "field 'nextLectureView'", NextLectureView.class);
    target.noteActionView = Utils.findRequiredViewAsType(source, R.id.add_note_action_view, "field 'noteActionView'", NoteActionModeView.class);
    target.commentActionModeView = Utils.findRequiredViewAsType(source, R.id.add_comment_action_view, "field 'commentActionModeView'", CommentActionModeView.class);
    target.playerViewProgressBar = Utils.findRequiredViewAsType(source, R.id.view_video_progress, "field 'playerViewProgressBar'", RelativeLayout.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.container_video, "field 'videoContainer'", FrameLayout.class);
    target.frameContainer = Utils.findRequiredViewAsType(source, R.id.container_video_surface, "field 'frameContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LectureActivity target = this.target;
    // A second unbind throws, so each binding may be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoSurfaceView = null;
    target.noInternetConnectionView = null;
    target.nextLectureView = null;
    target.noteActionView = null;
    target.commentActionModeView = null;
    target.playerViewProgressBar = null;
    target.videoContainer = null;
    target.frameContainer = null;
  }
}
