/*
 * Supplies the pages of the introduction slider from two parallel resource arrays: slide texts,
 * and the resource ids of the slide images. Both arrays are read once, in the constructor. getItem
 * then creates a new PlaceSlideFragment for position i from entry i of each array.
 */
package de.selvivo.android.module.authentication.adapter;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import de.selvivo.android.R;

/**
 * Pages of the introduction slider: one PlaceSlideFragment per entry of the slide arrays.
 */
public class PlaceSlidesFragmentAdapter extends FragmentPagerAdapter {

    private final String[] texts;

    private final int[] images;

    public PlaceSlidesFragmentAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        texts = context.getResources().getStringArray(R.array.intro_slide_texts);

        // The images array holds references to drawables, so a TypedArray is needed to resolve
        // each entry to its resource id. An entry that is not a resource yields 0. recycle() must
        // come after the loop has read every entry.
        TypedArray imageArray = context.getResources().obtainTypedArray(R.array.intro_slide_images);
        images = new int[imageArray.length()];
        for (int i = 0; i < images.length; i++) {
            images[i] = imageArray.getResourceId(i, 0);
        }
        imageArray.recycle();
    }

    @Override
    public Fragment getItem(int position) {
        return PlaceSlideFragment.newInstance(images[position], texts[position]);
    }

    @Override
    public int getCount() {
        // The page count comes from texts alone. intro_slide_images therefore needs at least as
        // many entries as intro_slide_texts, or getItem indexes past the end of images.
        return texts.length;
    }
}
