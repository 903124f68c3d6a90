/*
 * Loads images from URL strings into ImageViews through GlideApp, always with the injected
 * application context, so requests follow the application's lifecycle rather than a single
 * screen's.
 */
package de.selvivo.android.ui.image;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import de.selvivo.android.R;
import de.selvivo.android.utils.GlideApp;
import de.selvivo.android.utils.glideSvg.SvgSoftwareLayerSetter;

import javax.inject.Inject;

public class GlideWrapper implements ImageWrapper {

    @Inject
    Context application;

    /**
     * Dagger builds this through the empty constructor and sets the context field afterwards, so
     * both load methods depend on that field injection.
     */
    @Inject
    public GlideWrapper() {
    }

    @Override
    public void load(ImageView imageView, String url) {
        GlideApp.with(application)
                .load(url)
                .into(imageView);
    }

    @Override
    public void loadSvg(ImageView imageView, String url) {
        // Requests a PictureDrawable instead of a bitmap, shows ic_video_play_list until it
        // arrives and passes the result through SvgSoftwareLayerSetter.
        GlideApp.with(application)
                .as(PictureDrawable.class)
                .placeholder(R.drawable.ic_video_play_list)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new SvgSoftwareLayerSetter())
                .load(Uri.parse(url))
                .into(imageView);
    }
}
