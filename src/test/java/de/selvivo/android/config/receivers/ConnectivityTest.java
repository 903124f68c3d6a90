package de.selvivo.android.config.receivers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import de.selvivo.android.AppTest;
import de.selvivo.android.ModuleIdentifier;
import de.selvivo.android.module.onbording.MedicineTopicsActivity;

import org.junit.Test;

import java.util.Collections;

public class ConnectivityTest extends AppTest {

    private static final String FLOW = "GET /api/en/v16/android/user-pre-register-flow";

    @Test
    public void lostAndRegainedNetworkReachesTheOpenScreen() {
        Activity topics = launch(MedicineTopicsActivity.class,
                new Intent().setClassName(app(), ModuleIdentifier.MEDICINE_ONBORDING.getName()));
        waitForText(topics, "What do you study?");
        int loads = Collections.frequency(server.received(), FLOW);

        setOnline(false);
        assertTrue(texts(topics).toString(), texts(topics).contains("No internet connection"));

        setOnline(true);
        waitFor(() -> Collections.frequency(server.received(), FLOW) == loads + 1);
        settle();
        assertFalse(texts(topics).toString(), texts(topics).contains("No internet connection"));
        assertTrue(texts(topics).toString(), texts(topics).contains("What do you study?"));
    }
}
