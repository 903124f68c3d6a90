/*
 * Turns navigation requests into started activities. Most methods ask an injected screen module
 * for an intent, with or without a Bundle, and pass it to the injected SelvivoApplication's
 * startActivity. Registration and login instead build explicit intents for RegisterActivity and
 * LoginActivity. Some methods first put fixed values into a new Bundle, such as the screen name
 * for the settings module or the forced flag for logout. All fields are set by injection after the
 * empty constructor runs, so a method called before that throws NullPointerException.
 */
package de.selvivo.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import de.selvivo.android.module.authentication.LoginActivity;
import de.selvivo.android.module.authentication.LogoutActivity;
import de.selvivo.android.module.authentication.RegisterActivity;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;

/**
 * Navigation of the "application" build: course shop and learning screens. Every screen starts
 * from the application context; requests this build has no screen for throw, as in SSOMediator.
 */
public class ApplicationMediator implements ModuleMediator {

    @Inject
    AuthenticationModule authenticationModule;

    @Inject
    HomeModule homeModule;

    @Inject
    OnbordingModule onbordingModule;

    @Inject
    CourseModule coursesModel;

    @Inject
    LectureModule lectureModule;

    @Inject
    SettingsModule settingsModule;

    @Inject
    PaymentModule paymentModule;

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    ConfirmationModule confirmationModule;

    @Inject
    SearchModule searchModule;

    @Inject
    UnlockContentModule unlockContentModule;

    @Inject
    LogoutModule logoutModule;

    /**
     * Field injection happens after this returns, so no field may be read in here.
     */
    @Inject
    public ApplicationMediator() {
    }

    @Override
    public void showAuthentication() {
        // The authentication module chooses the target activity; the mediator passes the intent on
        // unchanged.
        application.startActivity(authenticationModule.buildIntent());
    }

    @Override
    public void showRegistration() {
        Intent intent = new Intent(application, RegisterActivity.class);
        // setFlags replaces all flags with FLAG_ACTIVITY_NEW_TASK alone, which Android needs when
        // an activity is started from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    @Override
    public void showMainScreen() {
        application.startActivity(homeModule.buildIntent());
    }

    @Override
    public void showOnbording(Bundle bundle) {
        application.startActivity(onbordingModule.buildIntent(bundle));
    }

    @Override
    public void openCourse(Bundle bundle) {
        application.startActivity(coursesModel.buildIntent(bundle));
    }

    @Override
    public void openLecture(Bundle bundle) {
        application.startActivity(lectureModule.buildIntent(bundle));
    }

    @Override
    public void openSettings() {
        Bundle bundle = new Bundle();
        // A new Bundle is made on each call. The value "settings" here, against "feedback" in
        // showFeedbackView, is the only difference between the two requests.
        bundle.putString("arg_fragment_intance", "settings");
        application.startActivity(settingsModule.buildIntent(bundle));
    }

    @Override
    public void showFeedbackView(Context context) {
        Bundle bundle = new Bundle();
        // This is the same settings intent as openSettings, with "feedback" under the same key.
        bundle.putString("arg_fragment_intance", "feedback");
        application.startActivity(settingsModule.buildIntent(bundle));
    }

    @Override
    public void openPaymentWall(Bundle bundle) {
        // callers may pass null, which GenericModule.buildIntent(Bundle) refuses
        application.startActivity(bundle == null ? paymentModule.buildIntent() : paymentModule.buildIntent(bundle));
    }

    @Override
    public void openBookmarkList(Bundle bundle) {
        // IllegalAccessError is an Error, not an Exception, so a catch (Exception e) around this
        // call does not stop it.
        throw new IllegalAccessError("App can not access Bookmarks yet.");
    }

    @Override
    public void showBookmatcherBookPage() {
        // Thrown on every call, like openBookmarkList.
        throw new IllegalAccessError("App can not access Bookmatcher yet.");
    }

    @Override
    public void showConfirmationScreen(Bundle bundle) {
        application.startActivity(confirmationModule.buildIntent(bundle));
    }

    @Override
    public void showLogin() {
        Intent intent = new Intent(application, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    @Override
    public void openSearch(Bundle bundle) {
        application.startActivity(searchModule.buildIntent(bundle));
    }

    @Override
    public void unlockContent() {
        // Builds the intent without extras; the overload below passes the caller's Bundle to the
        // module.
        application.startActivity(unlockContentModule.buildIntent());
    }

    @Override
    public void unlockContent(Bundle bundle) {
        application.startActivity(unlockContentModule.buildIntent(bundle));
    }

    @Override
    public void logout(boolean isForced) {
        Bundle bundle = new Bundle();
        // The flag travels under the LogoutActivity.IS_FORCED_LOGOUT constant, so writer and
        // reader share one key, and both true and false are stored.
        bundle.putBoolean(LogoutActivity.IS_FORCED_LOGOUT, isForced);
        application.startActivity(logoutModule.buildIntent(bundle));
    }
}
