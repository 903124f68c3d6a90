package de.selvivo.android.module.authentication;

import android.os.Bundle;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;

import javax.inject.Inject;

/**
 * Hosts the medical confirmation after sign-up. Only e-mail sign-up exists, so the e-mail
 * confirmation fragment is shown with this screen's extras.
 */
public class MedicalConfirmAccountActivity extends RequestedOrientationActivity {

    @Inject
    MedicalConfirmAccountFragment confirmAccountFragment;

    @Inject
    MedicalSocialLoginConfirmAccountFragment confirmSocialAccountFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ((SelvivoApplication) getApplication()).component().inject(this);

        if (savedInstanceState == null) {
            confirmAccountFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.container, confirmAccountFragment).commit();
        }
    }
}
