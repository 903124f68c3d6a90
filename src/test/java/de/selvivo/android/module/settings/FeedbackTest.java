/*
 * Robolectric tests of the feedback form inside the settings container. The Send action is enabled
 * only while the text field holds text. Sending online creates one support request with a fixed
 * subject and tag and clears the form. Sending offline shows a toast, keeps the text and creates
 * nothing. The form is reached either from the Settings tab after login or launched directly with
 * the feedback fragment extra.
 */
package de.selvivo.android.module.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import de.selvivo.android.AppTest;
import de.selvivo.android.ModuleIdentifier;
import de.selvivo.android.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import zendesk.support.CreateRequest;
import zendesk.support.Support;

public class FeedbackTest extends AppTest {

    @Test
    public void feedbackFromSettingsReachesZendeskAndThanksTheUser() {
        Activity main = logIn(EMAIL, PASSWORD);
        click(main, "Settings");
        SettingsScreen.tap(main, "Feedback");
        // Tapping the Feedback row starts the settings container rather than showing the form
        // inside the main screen.
        Activity feedback = next();
        assertEquals(SettingsContainerActivity.class, feedback.getClass());

        ((EditText) feedback.findViewById(R.id.edit_text_feedback)).setText("The quizzes help a lot.");
        click(feedback, "Send");

        assertEquals("Thank you for your feedback.", ShadowToast.getTextOfLatestToast());
        List<CreateRequest> tickets = Support.INSTANCE.provider().requestProvider().getCreatedRequests();
        // The last created request is the one this send produced, whatever earlier requests the
        // list holds.
        CreateRequest ticket = tickets.get(tickets.size() - 1);
        assertEquals("Feedback from the Android app", ticket.getSubject());
        assertEquals("The quizzes help a lot.", ticket.getDescription());
        assertEquals(List.of("dropbox_android"), ticket.getTags());
        assertEquals("", ((EditText) feedback.findViewById(R.id.edit_text_feedback)).getText().toString());
        // Clearing the field after a send leaves the Send action disabled again.
        assertFalse(feedback.findViewById(R.id.action_feedback).isEnabled());
    }

    @Test
    public void sendNeedsTextAndANetwork() {
        Activity feedback = launch(SettingsContainerActivity.class, new Intent().setClassName(app(),
                ModuleIdentifier.SETTINGS.getName()).putExtra("arg_fragment_intance", "feedback"));
        EditText text = feedback.findViewById(R.id.edit_text_feedback);
        assertFalse(feedback.findViewById(R.id.action_feedback).isEnabled());
        text.setText("Hello");
        assertTrue(feedback.findViewById(R.id.action_feedback).isEnabled());
        text.setText("");
        assertFalse(feedback.findViewById(R.id.action_feedback).isEnabled());

        // Counted before the offline attempt, so both later checks compare against this baseline.
        int sent = Support.INSTANCE.provider().requestProvider().getCreatedRequests().size();
        setOnline(false);
        text.setText("Sent on the train");
        click(feedback, "Send");
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, Support.INSTANCE.provider().requestProvider().getCreatedRequests().size());
        assertEquals("Sent on the train", text.getText().toString());

        setOnline(true);
        feedback.findViewById(R.id.action_feedback).performClick();
        // The screen is destroyed before the response is handled; settle then lets the pending
        // request finish, and one more request must exist, so the send does not depend on the
        // screen staying alive.
        controllers.get(0).pause().stop().destroy();
        settle(); // the answer comes after the screen has gone
        assertEquals(sent + 1, Support.INSTANCE.provider().requestProvider().getCreatedRequests().size());
    }
}
