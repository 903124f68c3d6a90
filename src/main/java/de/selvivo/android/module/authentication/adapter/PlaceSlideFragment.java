/*
 * Shows one slide made of an image and a text. newInstance puts both values into the fragment's
 * arguments Bundle, and onCreateView reads them back to fill the inflated layout. The values live
 * in the arguments because the framework re-creates fragments with the no-argument constructor,
 * and the arguments survive that.
 */
package de.selvivo.android.module.authentication.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import de.selvivo.android.R;

/**
 * One introduction slide: an image above a text.
 */
public class PlaceSlideFragment extends Fragment {

    private static final String ARG_IMAGE = "image";

    private static final String ARG_TEXT = "text";

    /**
     * The image parameter is a drawable resource id and is passed to setImageResource. Both values
     * go into the arguments rather than fields, so a fragment that is restored later still finds
     * them.
     */
    static PlaceSlideFragment newInstance(int image, String text) {
        PlaceSlideFragment fragment = new PlaceSlideFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_IMAGE, image);
        args.putString(ARG_TEXT, text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_intro_slide, container, false);
        ((ImageView) view.findViewById(R.id.image)).setImageResource(getArguments().getInt(ARG_IMAGE));
        ((TextView) view.findViewById(R.id.title)).setText(getArguments().getString(ARG_TEXT));
        return view;
    }
}
