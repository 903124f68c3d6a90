package de.selvivo.android.module.authentication;

import android.content.Intent;

import de.selvivo.android.ui.BaseAppFragment;

import javax.inject.Inject;

/**
 * Registration preview page. Only its injected intent is used by the component.
 */
public class RegistrationPreviewFragment extends BaseAppFragment {

    @Inject
    Intent intent;
}
