/*
 * Walks a new user from the launcher's Discover topics through the medicine topic steps to
 * registration, online and offline. Each step is a MedicineTopicsActivity built from the
 * pre-register flow fetched from the server. A choice either opens the next step or starts
 * RegisterActivity for a result, carrying the chosen product_id. Once the step gets the
 * registration result, it finishes, the matching topic is saved for the new account and the
 * confirm-account screen follows.
 */
package de.selvivo.android.module.onbording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import de.selvivo.android.MedicalScreens;
import de.selvivo.android.module.authentication.MedicalConfirmAccountActivity;
import de.selvivo.android.module.authentication.RegisterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.List;

public class MedicineOnbordingTest extends MedicalScreens {

    @Test
    public void aChoiceOpensTheNextStepWhoseTopicLeadsToRegistration() {
        Activity first = topics();
        assertEquals(MedicineTopicsActivity.class, first.getClass());
        // The step fills in only after the flow arrives, so the test waits for its last choice.
        waitForText(first, "Dentistry");
        assertEquals(List.of("Topics", "Choose what you want to learn.", "What do you study?", "Human medicine", "Dentistry",
                "Register"), texts(first));

        click(first, "Human medicine");
        // The second step is a new screen of the same class.
        Activity second = next();
        assertEquals(MedicineTopicsActivity.class, second.getClass());
        assertEquals(List.of("Where are you in your studies?", "Preclinic", "Clinic", "Register"), texts(second));
        // Still one flow request after two steps: the second step does not fetch it again.
        assertEquals(1, count("GET " + API + "user-pre-register-flow"));

        click(second, "Clinic");
        IntentForResult registration = shadowOf(second).getNextStartedActivityForResult();
        // Clinic starts registration for result code 10005 with product 2, which later becomes
        // topic_id 2.
        assertEquals(10005, registration.requestCode);
        assertEquals("2", registration.intent.getStringExtra("product_id"));
        Activity register = next();
        assertEquals(RegisterActivity.class, register.getClass());

        // nanoTime makes the address unique on each run.
        register(register, "student-" + System.nanoTime() + "@example.com", "pass-123", true);
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        // Robolectric doesn't deliver activity results by itself, so the test hands RESULT_OK to
        // the step.
        shadowOf(second).receiveResult(registration.intent, Activity.RESULT_OK, null);
        assertTrue(second.isFinishing());
        assertEquals(1, count("POST " + API + "register.json"));
        assertEquals(1, count("POST " + API + "user-med-topic.json {\"topic_id\":2}"));
        assertEquals(MedicalConfirmAccountActivity.class, next().getClass());
    }

    @Test
    public void offlineTheStepWaitsForTheNetworkAndStaysListeningAfterAPause() {
        setOnline(false);
        Activity first = topics();
        assertTrue(texts(first).toString(), texts(first).contains("No internet connection"));
        // While offline the step shows the offline message and sends no request.
        assertEquals(0, count("GET " + API + "user-pre-register-flow"));

        setOnline(true);
        // Coming back online loads the flow without any tap.
        waitForText(first, "What do you study?");
        assertTrue(texts(first).toString(), !texts(first).contains("No internet connection"));

        // The step must keep working after a pause and resume.
        controllers.get(controllers.size() - 1).pause().resume();
        click(first, "Dentistry");
        // On the first step Dentistry leads straight to registration with product 1, with no
        // second step.
        assertEquals("1", shadowOf(first).getNextStartedActivityForResult().intent.getStringExtra("product_id"));

        click(first, "Register");
        // Register with nothing chosen sends an empty product_id.
        assertEquals("", shadowOf(first).getNextStartedActivityForResult().intent.getStringExtra("product_id"));
    }

    /** The slider's "Discover topics", as a new user finds it from the launcher. */
    private Activity topics() {
        click(launcher(), "Discover topics");
        return next();
    }
}
