/*
 * Checks the general onboarding: topics come from the server, the chosen topic's courses are
 * fetched, and the chosen courses are handed to the registration modal. The action_cta button
 * stays disabled on each page until something is chosen there.
 */
package de.selvivo.android.module.onbording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import de.selvivo.android.AppTest;
import de.selvivo.android.ModuleIdentifier;
import de.selvivo.android.R;
import de.selvivo.android.module.authentication.RegistrationModalActivity;

import org.junit.Test;

import java.util.List;

public class TopicsTest extends AppTest {

    @Test
    public void topicsFromTheServerThenTheChosenTopicsCoursesThenRegistration() {
        Activity topics = launch(TopicsActivity.class, new Intent().setClassName(app(), ModuleIdentifier.ONBORDING.getName()));
        assertTrue(texts(topics).toString(), texts(topics).containsAll(List.of("Topics", "Medicine", "Languages")));
        assertFalse("nothing chosen yet", topics.findViewById(R.id.action_cta).isEnabled());

        GridView grid = topics.findViewById(R.id.grid_view);
        // performItemClick calls the grid's item listener for position 1 directly; that topic is
        // sent as topics_uid=11.
        grid.performItemClick(grid.getChildAt(1), 1, grid.getItemIdAtPosition(1));
        int mark = server.received().size();
        click(topics, "Continue");

        List<String> texts = texts(topics);
        assertTrue(texts.toString(), texts.containsAll(List.of("Choose your courses", "Medical Terminology")));
        // Only the chosen topic's courses are listed: Anatomy Basics, from another topic, is
        // missing.
        assertFalse(texts.toString(), texts.contains("Anatomy Basics"));
        assertTrue(since(mark).contains("GET /api/en/v16/android/topics/courses.json?topics_uid=11"));
        // A new page means a new choice, so the button is disabled again.
        assertFalse(topics.findViewById(R.id.action_cta).isEnabled());

        click(topics, "Medical Terminology");
        click(topics, "Next");
        Intent registration = shadowOf(topics).getNextStartedActivityForResult().intent;
        assertEquals(RegistrationModalActivity.class.getName(), registration.getComponent().getClassName());
        // The chosen course, Medical Terminology, goes over as uid 103 in a string list.
        assertEquals(List.of("103"), registration.getStringArrayListExtra("courses"));
    }
}
