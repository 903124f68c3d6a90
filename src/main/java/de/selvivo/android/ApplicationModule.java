package de.selvivo.android;

import android.content.Intent;
import android.os.Bundle;

/**
 * Builds the intent that opens one screen, with or without extras.
 */
public interface ApplicationModule {

    Intent buildIntent();

    Intent buildIntent(Bundle data);
}
