/*
 * Shows the medical search screen with an up arrow, and on first creation places a
 * MedicalSearchResultFragment in its container.
 */
package de.selvivo.android.module.search;

import android.os.Bundle;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.module.settings.MenuOptionsActivity;

/**
 * Hosts the medical search.
 */
public class MedicalSearchActivity extends MenuOptionsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getApplication()).component().inject(this);
        setContentView(R.layout.activity_medical_search);

        // Depending on the theme, the action bar can be absent, so it is checked before use.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Skipped when restoring, because the fragment manager re-adds the earlier fragment
        // itself; replacing it again would throw away the restored fragment and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new MedicalSearchResultFragment())
                    .commit();
        }
    }
}
