package de.selvivo.android.module.authentication;

import static de.selvivo.android.module.authentication.Sessions.alert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import de.selvivo.android.AppTest;
import de.selvivo.android.R;
import de.selvivo.android.module.usercontents.HomeActivity;

import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

public class RegisterTest extends AppTest {

    @Test
    public void newAccountWaitsOnTheConfirmScreenUntilTheMailLinkIsOpened() throws Exception {
        String email = "new-" + System.nanoTime() + "@example.com";
        Activity register = launch(RegisterActivity.class, new Intent(app(), RegisterActivity.class));
        int mark = server.received().size();
        submit(register, email, "new-pass-1", true);

        Activity confirm = next();
        assertEquals(ConfirmAccountActivity.class, confirm.getClass());
        assertTrue(texts(confirm).toString(), texts(confirm).contains(
                "Welcome " + email + "! Please confirm your account with the link in the e-mail we sent you."));
        assertTrue(server.received().subList(mark, server.received().size()).contains("GET /api/en/v16/android/login.json"));
        assertNull("not confirmed yet", next());

        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server.confirmationLink(email))).build(),
                HttpResponse.BodyHandlers.discarding());
        confirm.findViewById(R.id.action_refresh_imageview).performClick();

        assertEquals(HomeActivity.class, next().getClass());
    }

    @Test
    public void uncheckedAgreementAndTakenEmailGetTheirMessages() {
        Activity register = launch(RegisterActivity.class, new Intent(app(), RegisterActivity.class));

        submit(register, "other-" + System.nanoTime() + "@example.com", "new-pass-1", false);
        assertEquals("Error: Please accept the terms of use and the privacy policy.", alert());

        submit(register, "demo@example.com", "new-pass-1", true);
        assertEquals("Error: The e-mail address or password is wrong.", alert());
        assertNull(next());
    }

    private void submit(Activity register, String email, String password, boolean accept) {
        ((EditText) register.findViewById(R.id.email)).setText(email);
        ((EditText) register.findViewById(R.id.password)).setText(password);
        ((CheckBox) register.findViewById(R.id.accept_agreement_checkbox)).setChecked(accept);
        register.findViewById(R.id.authentication_button).performClick();
        settle();
    }
}
