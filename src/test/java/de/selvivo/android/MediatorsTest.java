package de.selvivo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import de.selvivo.android.module.bookmatcher.BookListActivity;
import de.selvivo.android.module.course.LearnCourseActivity;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandActivity;
import de.selvivo.android.module.home.HomeMedActivity;
import de.selvivo.android.module.medicalcourse.CourseActivity;
import de.selvivo.android.module.medicallecture.MedicalVideoLectureActivity;
import de.selvivo.android.module.payment.SubscriptionActivity;
import de.selvivo.android.module.search.MedicalSearchActivity;
import de.selvivo.android.module.search.UnlockContentActivity;
import de.selvivo.android.module.usercontents.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import javax.inject.Provider;

/** The medical flavours' mediators, each built by its factory from modules built by theirs. */
public class MediatorsTest extends MedicalScreens {

    private EruditeMediator erudite() {
        Provider<SelvivoApplication> a = application;
        Provider<GenericModule> g = genericModule;
        return EruditeMediator_Factory.create(AuthenticationModule_Factory.create(a, g),
                MissionModule_Factory.create(a, g), PhaseModule_Factory.create(a, g), OnbordingModule_Factory.create(a, g),
                MedicalCourseLevelModule_Factory.create(a, g), MedicalLectureModule_Factory.create(a, g),
                SettingsModule_Factory.create(a, g), SubscriptionModule_Factory.create(a, g), preferencesProvider(), a,
                ConfirmationModule_Factory.create(a, g), MedicalSearchModule_Factory.create(a, g),
                LogoutModule_Factory.create(a, g)).get();
    }

    private SSOMediator sso() {
        Provider<SelvivoApplication> a = application;
        Provider<GenericModule> g = genericModule;
        return SSOMediator_Factory.create(a, AuthenticationModule_Factory.create(a, g), HomeModule_Factory.create(a, g),
                CourseModule_Factory.create(a, g), LectureModule_Factory.create(a, g), SettingsModule_Factory.create(a, g),
                SearchModule_Factory.create(a, g), LogoutModule_Factory.create(a, g)).get();
    }

    private static Bundle of(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    private Intent startedScreen(Class<?> type) {
        Intent intent = started();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void eachMedicalMediatorRoutesItsCallsToItsScreens() {
        logInOnly();

        MedicineSubscriptionMediator medicine = medical();
        medicine.showMainScreen();
        assertTrue((startedScreen(HomeMedActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        medicine.openCourse(of("arg_course_uid", "101"));
        assertEquals("101", startedScreen(CourseActivity.class).getStringExtra("arg_course_uid"));
        medicine.openSearch(new Bundle());
        assertEquals("empty_search", startedScreen(MedicalSearchActivity.class).getAction());
        medicine.showBookmatcherBookPage();
        startedScreen(BookListActivity.class);
        medicine.unlockContent();
        startedScreen(UnlockContentActivity.class);
        Bundle limit = new Bundle();
        limit.putInt("free_trial_on_demand_view_state", 5);
        medicine.unlockContent(limit);
        assertEquals(5, startedScreen(FreeTrialOnDemandActivity.class).getIntExtra("free_trial_on_demand_view_state", -1));
        medicine.openPaymentWall(null);
        startedScreen(SubscriptionActivity.class);

        EruditeMediator erudite = erudite();
        erudite.showMainScreen();
        startedScreen(HomeMedActivity.class);
        assertEquals(1, preferences().getInt("param_selected_mission", 0));
        erudite.openLecture(of("arg_lecture_uid", "l_1001"));
        assertEquals("l_1001", startedScreen(MedicalVideoLectureActivity.class).getStringExtra("arg_lecture_uid"));
        erudite.openPaymentWall(new Bundle());
        startedScreen(SubscriptionActivity.class);
        erudite.unlockContent(limit);
        assertEquals("This question is not available.", ShadowToast.getTextOfLatestToast());

        SSOMediator sso = sso();
        sso.showMainScreen();
        startedScreen(HomeActivity.class);
        sso.openCourse(of("arg_course_uid", "103"));
        assertEquals("103", startedScreen(LearnCourseActivity.class).getStringExtra("arg_course_uid"));
        assertThrows(IllegalAccessError.class, () -> sso.openSearch(new Bundle()));
    }
}
