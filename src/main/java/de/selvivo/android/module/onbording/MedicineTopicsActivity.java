package de.selvivo.android.module.onbording;

import androidx.fragment.app.Fragment;

/**
 * Hosts one step of the medicine registration flow. The extras ("load_user_flow", "reg_flow")
 * become the fragment's arguments. A completed registration (request 10005) closes the step.
 */
public class MedicineTopicsActivity extends TopicsActivity {

    @Override
    protected Fragment newStepFragment() {
        return new MedicineOnbordingFragment();
    }
}
