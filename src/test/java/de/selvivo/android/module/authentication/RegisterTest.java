package de.selvivo.android.module.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import de.selvivo.android.AppTest;
import de.selvivo.android.R;
import de.selvivo.android.module.usercontents.HomeActivity;

import org.junit.Test;

public class RegisterTest extends AppTest {

    @Test
    public void newAccountWaitsOnTheConfirmScreenUntilTheMailLinkIsOpened() throws Exception {
        String email = "new-" + System.nanoTime() + "@example.com";
        Activity register = launch(RegisterActivity.class, new Intent(app(), RegisterActivity.class));
        int mark = server.received().size();
        register(register, email, "new-pass-1", true);

        Activity confirm = next();
        assertEquals(ConfirmAccountActivity.class, confirm.getClass());
        assertTrue(texts(confirm).toString(), texts(confirm).contains(
                "Welcome " + email + "! Please confirm your account with the link in the e-mail we sent you."));
        assertTrue(since(mark).contains("GET /api/en/v16/android/login.json"));
        assertNull("not confirmed yet", next());

        Sessions.confirmOnServer(server, email);
        confirm.findViewById(R.id.action_refresh_imageview).performClick();

        assertEquals(HomeActivity.class, next().getClass());
    }

    @Test
    public void uncheckedAgreementAndTakenEmailGetTheirMessages() {
        Activity register = launch(RegisterActivity.class, new Intent(app(), RegisterActivity.class));

        register(register, "other-" + System.nanoTime() + "@example.com", "new-pass-1", false);
        assertEquals("Error: Please accept the terms of use and the privacy policy.", alert());

        register(register, "demo@example.com", "new-pass-1", true);
        assertEquals("Error: The e-mail address or password is wrong.", alert());
        assertNull(next());
    }
}
