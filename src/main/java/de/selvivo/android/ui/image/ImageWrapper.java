package de.selvivo.android.ui.image;

import android.widget.ImageView;

/**
 * Loads remote images into image views.
 */
public interface ImageWrapper {
    void load(ImageView imageView, String url);

    void loadSvg(ImageView imageView, String url);
}
