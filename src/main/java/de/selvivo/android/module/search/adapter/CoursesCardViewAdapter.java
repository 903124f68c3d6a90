package de.selvivo.android.module.search.adapter;

import de.selvivo.android.ui.image.ImageWrapper;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Course cards of the search. Only its injected image loader is referenced in this code base.
 */
public class CoursesCardViewAdapter {

    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;
}
