package de.selvivo.android.module.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import de.selvivo.android.MedicalTest;
import de.selvivo.android.R;
import de.selvivo.android.module.home.HomeMedActivity;

import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public class MedicalConfirmationTest extends MedicalTest {

    @Test
    public void aSignUpAsksToConfirmTheMailWhichCanBeSentAgain() throws Exception {
        Activity modal = route(launch(RegistrationModalActivity.class, registrationModal()));
        String email = "student-" + System.nanoTime() + "@example.com";
        register(modal, email, "pass-123");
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
        String base64 = Base64.getEncoder().encodeToString(email.getBytes(StandardCharsets.UTF_8));
        assertEquals(1, count("POST " + API + "auth/resend-ack-mail {\"email\":\"" + base64));

        click(options, "Contact support");
        Intent chooser = shadowOfApp().getNextStartedActivity();
        assertEquals("mailto:support@learning-portal.example",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());

        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server.confirmationLink(email))).build(),
                HttpResponse.BodyHandlers.discarding());
        routeShownFragment(confirm);
        click(confirm, "Continue");
        waitFor(() -> shadowOfApp().peekNextStartedActivity() != null);
        assertEquals(HomeMedActivity.class, next().getClass());
        assertEquals("trial_not_used", accessLevel());
    }

    @Test
    public void aSignUpMistakeIsToldAndConfirmsNothing() {
        Activity modal = route(launch(RegistrationModalActivity.class, registrationModal()));
        ((EditText) modal.findViewById(R.id.email)).setText("demo@example.com");
        ((EditText) modal.findViewById(R.id.password)).setText("pass-123");
        modal.findViewById(R.id.authentication_button).performClick();
        assertEquals(List.of("Error", "Please accept the terms of use and the privacy policy.", "OK"), dialogTexts());
        assertEquals(0, count("POST " + API + "register.json"));

        ((CheckBox) modal.findViewById(R.id.accept_agreement_checkbox)).setChecked(true);
        modal.findViewById(R.id.authentication_button).performClick();
        settle();
        assertEquals(List.of("Error", "The e-mail address or password is wrong.", "OK"), dialogTexts());
        assertEquals(1, count("POST " + API + "register.json"));
        assertNull(shadowOfApp().getNextStartedActivity());
        assertNull(app().getLoggedInUser());
    }

    /** The registration as the onboarding course choice opens it. */
    private Intent registrationModal() {
        return new Intent(app(), RegistrationModalActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putStringArrayListExtra("courses", new ArrayList<>(List.of("101")));
    }
}
