/*
 * Butter Knife binding for MedicineOnbordingFragment. The constructor looks up each view by id
 * under the given root view and stores it in the matching fragment field, and unbind clears those
 * fields again. A binding is created first, and unbind may run only once for it.
 */
package de.selvivo.android.module.onbording;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class MedicineOnbordingFragment_ViewBinding implements Unbinder {
  private MedicineOnbordingFragment target;

  public MedicineOnbordingFragment_ViewBinding(MedicineOnbordingFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the id is not found under source; the quoted field name only
    // labels that error. The typed variants also check that the view has the given class.
    target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.noInternetConnectionView = Utils.findRequiredView(source, R.id.no_internet_connection, "field 'noInternetConnectionView'");
    target.topicsGridView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'topicsGridView'", RecyclerView.class);
    target.headingText = Utils.findRequiredViewAsType(source, R.id.heading_text, "field 'headingText'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.titleTopics = Utils.findRequiredViewAsType(source, R.id.title_topics, "field 'titleTopics'", TextView.class);
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.action_cta, "field 'actionButton'", Button.class);
  }

  @Override
  public void unbind() {
    MedicineOnbordingFragment target = this.target;
    // target is dropped before the fields are cleared, so any later unbind call throws at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.noInternetConnectionView = null;
    target.topicsGridView = null;
    target.headingText = null;
    target.subtitle = null;
    target.titleTopics = null;
    target.actionButton = null;
  }
}
