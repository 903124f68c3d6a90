package de.selvivo.android.module.medicallecture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.selvivo.android.ui.BaseAppFragment;

/**
 * Empty page of the video tab, so that the player above stays in view.
 */
public class TransparentFragment extends BaseAppFragment {

    public TransparentFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(getContext());
    }
}
