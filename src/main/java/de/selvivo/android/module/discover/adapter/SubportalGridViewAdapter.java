/*
 * ArrayAdapter for a grid of subportals, each given as a Course. getView reuses a recycled tile
 * when one is passed, otherwise inflates item_subportal. It then sets the title and has the
 * injected ImageWrapper load the image.
 */
package de.selvivo.android.module.discover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Course;
import de.selvivo.android.ui.image.ImageWrapper;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Subportal tiles with image and title.
 */
public class SubportalGridViewAdapter extends ArrayAdapter<Course> {

    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;

    /**
     * resource and textViewResourceId go to ArrayAdapter, but getView below inflates
     * item_subportal itself and never reads them.
     */
    public SubportalGridViewAdapter(Context context, int resource, int textViewResourceId, List<Course> subportals) {
        super(context, resource, textViewResourceId, subportals);
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a null convertView is inflated; a recycled tile is rebound, so both views are
        // looked up again on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_subportal, parent, false);
        }
        Course subportal = getItem(position);
        ((TextView) convertView.findViewById(R.id.title)).setText(subportal.getTitle());
        imageWrapper.load((ImageView) convertView.findViewById(R.id.image), subportal.getImageURL());
        return convertView;
    }
}
