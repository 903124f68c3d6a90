/*
 * Looks up the fragment's title text view and the platform tab host in the given root view and
 * stores both in the fragment. unbind clears them and drops the fragment reference.
 */
package de.selvivo.android.module.medicalcourse;

import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class CourseTrinityFragment_ViewBinding implements Unbinder {
  private CourseTrinityFragment target;

  public CourseTrinityFragment_ViewBinding(CourseTrinityFragment target, View source) {
    this.target = target;

    target.courseTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'courseTitleView'", TextView.class);
    target.tabHostView = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'tabHostView'", TabHost.class);
  }

  @Override
  public void unbind() {
    CourseTrinityFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseTitleView = null;
    target.tabHostView = null;
  }
}
