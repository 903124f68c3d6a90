/*
 * Runs under the "erudite" flavour, where a login from the launcher lands on HomeMedActivity and
 * its Curriculum tab lists Anatomy Basics and its sections.
 */
package de.selvivo.android.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import de.selvivo.android.MedicalScreens;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.List;

public class EruditeHomeTest extends MedicalScreens {

    @BeforeClass
    public static void eruditeFlavour() {
        // Set in @BeforeClass, so the property is in place before any test of this class runs;
        // nothing here clears it afterwards.
        System.setProperty("selvivo.flavor", "erudite");
    }

    @Test
    public void launcherLogsInToTheHomeWhoseCurriculumTabShowsTheCurriculum() {
        Activity home = logInFromLauncher();
        assertEquals(HomeMedActivity.class, home.getClass());
        assertTrue(texts(home).toString(), texts(home).containsAll(List.of("Home", "Curriculum", "Question bank", "Search", "Settings")));
        click(home, "Curriculum");
        waitForText(home, "Anatomy Basics");
        assertTrue(texts(home).toString(), texts(home).containsAll(List.of("Videos", "Questions", "Topic reviews")));
    }
}
