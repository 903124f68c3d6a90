/*
 * Shows the scan-limit screen, records a page view and closes when the close button is tapped.
 */
package de.selvivo.android.module.bookmatcher;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;

import javax.inject.Inject;

/**
 * Tells a user without access that today's page scans are used up.
 */
public class ScanLimitReachedTransparentActivity extends AppCompatActivity {

    /**
     * Set by the inject call in onCreate, which runs before trackView reads it.
     */
    @Inject
    SelvivoApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_limit_reached);
        ((SelvivoApplication) getApplication()).component().inject(this);

        // Closing only finishes this screen, because ScanPageActivity has already finished itself
        // before starting it.
        findViewById(R.id.close_button).setOnClickListener(view -> finish());
        application.trackView("Page View: Bookmatcher - Scan Limit Reached");
    }
}
