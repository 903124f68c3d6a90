/*
 * Holds only the ImageWrapper injected under the name "glide", set by its members injector.
 */
package de.selvivo.android.module.discover.adapter;

import de.selvivo.android.ui.image.ImageWrapper;

import javax.inject.Inject;
import javax.inject.Named;

public class LecturesCardViewAdapter {

    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;
}
