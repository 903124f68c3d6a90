/*
 * Checks sign-up from the registration modal as the course choice opens it. A good sign-up closes
 * the modal with RESULT_OK and opens the confirmation screen, whose options resend the mail or
 * start a support mail. Once the server marks the address confirmed, Continue opens the home
 * screen. A sign-up mistake shows an error dialog and starts nothing.
 */
package de.selvivo.android.module.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import de.selvivo.android.MedicalScreens;
import de.selvivo.android.module.home.HomeMedActivity;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public class MedicalConfirmationTest extends MedicalScreens {

    @Test
    public void aSignUpAsksToConfirmTheMailWhichCanBeSentAgain() throws Exception {
        Activity modal = launch(RegistrationModalActivity.class, registrationModal());
        String email = "student-" + System.nanoTime() + "@example.com";
        register(modal, email, "pass-123", true);
        assertEquals(Activity.RESULT_OK, shadowOf(modal).getResultCode());

        Activity confirm = next();
        assertEquals(MedicalConfirmAccountActivity.class, confirm.getClass());
        assertEquals(List.of("Welcome " + email + "! Please confirm your account with the link in the e-mail we sent you.",
                "Continue", "Did not get the e-mail?"), texts(confirm).subList(0, 3));

        click(confirm, "Did not get the e-mail?");
        Activity options = next();
        assertEquals(VerifyEmailOptionsActivity.class, options.getClass());
        assertEquals(List.of(email, "Resend e-mail", "Contact support"), texts(options).subList(0, 3));
        click(options, "Resend e-mail");
        waitFor(() -> dialogTexts().contains("We have sent the e-mail again to " + email + "."));
        // The resend request carries the address Base64-encoded from UTF-8, and the test builds
        // the same encoding to match the recorded body.
        String base64 = Base64.getEncoder().encodeToString(email.getBytes(StandardCharsets.UTF_8));
        assertEquals(1, count("POST " + API + "auth/resend-ack-mail {\"email\":\"" + base64));

        click(options, "Contact support");
        Intent chooser = started();
        // The chooser wraps the mail intent, so the address is read from its EXTRA_INTENT.
        assertEquals("mailto:support@learning-portal.example",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());

        Sessions.confirmOnServer(server, email);
        click(confirm, "Continue");
        assertEquals(HomeMedActivity.class, nextScreen().getClass());
        // A newly confirmed account starts with its trial not yet used.
        assertEquals("trial_not_used", accessLevel());
    }

    @Test
    public void aSignUpMistakeIsToldAndConfirmsNothing() {
        Activity modal = launch(RegistrationModalActivity.class, registrationModal());
        register(modal, "demo@example.com", "pass-123", false);
        assertEquals(List.of("Error", "Please accept the terms of use and the privacy policy.", "OK"), dialogTexts());
        // An unchecked agreement is caught before any register request is sent.
        assertEquals(0, count("POST " + API + "register.json"));

        register(modal, "demo@example.com", "pass-123", true);
        assertEquals(List.of("Error", "The e-mail address or password is wrong.", "OK"), dialogTexts());
        // The taken address does reach the server, exactly once.
        assertEquals(1, count("POST " + API + "register.json"));
        assertNull(started());
        assertNull(app().getLoggedInUser());
    }

    /** The registration as the onboarding course choice opens it. */
    private Intent registrationModal() {
        // The flags and the courses extra, with course 101, copy how the course choice starts the
        // modal.
        return new Intent(app(), RegistrationModalActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putStringArrayListExtra("courses", new ArrayList<>(List.of("101")));
    }
}
