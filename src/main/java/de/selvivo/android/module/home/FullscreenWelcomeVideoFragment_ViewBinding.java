/*
 * Binds the fragment's PlayerView field to the exoplayer_view view using ButterKnife, and clears
 * the field again on unbind.
 */
package de.selvivo.android.module.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;

import de.selvivo.android.R;

public class FullscreenWelcomeVideoFragment_ViewBinding implements Unbinder {
  private FullscreenWelcomeVideoFragment target;

  public FullscreenWelcomeVideoFragment_ViewBinding(FullscreenWelcomeVideoFragment target) {
    // Searches the window's decor view, then delegates to the two-argument constructor.
    this(target, target.getWindow().getDecorView());
  }

  public FullscreenWelcomeVideoFragment_ViewBinding(FullscreenWelcomeVideoFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a PlayerView, so
    // binding fails at once instead of leaving the field null.
    target.welcomeCardPlayerView = Utils.findRequiredViewAsType(source, R.id.exoplayer_view, "field 'welcomeCardPlayerView'", PlayerView.class);
  }

  @Override
  public void unbind() {
    FullscreenWelcomeVideoFragment target = this.target;
    // unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcomeCardPlayerView = null;
  }
}
