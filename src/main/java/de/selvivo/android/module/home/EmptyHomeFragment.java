/*
 * Shows a fixed empty-home layout and does nothing more than inflate it.
 */
package de.selvivo.android.module.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.ui.BaseAppFragment;

import javax.inject.Inject;

/**
 * Empty home screen.
 */
public class EmptyHomeFragment extends BaseAppFragment {

    @Inject
    SelvivoApplication application;

    @Inject
    public EmptyHomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_empty_home, container, false);
    }
}
