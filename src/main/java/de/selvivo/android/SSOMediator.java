/*
 * Carries out ModuleMediator navigation requests by starting activities from the application. For
 * the supported screens, it uses intents built by the injected modules. Registration opens a URL
 * in a browser, and login starts SSOLoginActivity directly. Requests for onboarding, payment wall,
 * confirmation, search, content unlocking, book matcher and bookmarks throw at once instead of
 * navigating, so callers must not send those here.
 */
package de.selvivo.android;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import de.selvivo.android.module.authentication.LogoutActivity;
import de.selvivo.android.module.authentication.SSOLoginActivity;

import javax.inject.Inject;

public class SSOMediator implements ModuleMediator {

    @Inject
    SelvivoApplication application;

    @Inject
    AuthenticationModule authenticationModule;

    @Inject
    HomeModule homeModule;

    @Inject
    CourseModule coursesModel;

    @Inject
    LectureModule lectureModule;

    @Inject
    SettingsModule settingsModule;

    @Inject
    SearchModule searchModule;

    @Inject
    LogoutModule logoutModule;


    @Inject
    public SSOMediator() {
    }

    @Override
    public void showAuthentication() {
        application.startActivity(authenticationModule.buildIntent());
    }

    @Override
    public void showMainScreen() {
        application.startActivity(homeModule.buildIntent());
    }

    @Override
    public void showOnbording(Bundle courseId) {
        // IllegalAccessError is an Error, not an Exception, so a catch (Exception) block around
        // the call does not stop it.
        throw new IllegalAccessError("B2B has no Onbording");
    }

    @Override
    public void openCourse(Bundle courseId) {

        application.startActivity(coursesModel.buildIntent(courseId));
    }

    @Override
    public void openLecture(Bundle lectureId) {

        application.startActivity(lectureModule.buildIntent(lectureId));
    }

    @Override
    public void openSettings() {

        Bundle bundle = new Bundle();
        // openSettings and showFeedbackView both go through SettingsModule; they differ only in
        // this value, "settings" here and "feedback_b2b" there.
        bundle.putString("arg_fragment_intance", "settings");

        application.startActivity(settingsModule.buildIntent(bundle));
    }

    @Override
    public void showFeedbackView(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("arg_fragment_intance", "feedback_b2b");
        application.startActivity(settingsModule.buildIntent(bundle));
    }

    @Override
    public void openPaymentWall(Bundle bundle) {
        throw new IllegalAccessError("B2B can not access Payment wall");
    }

    @Override
    public void showConfirmationScreen(Bundle bundle) {
        // Unlike the other unsupported requests, this one throws IllegalArgumentException.
        throw new IllegalArgumentException("no registration flow for b2b yet.");
    }

    @Override
    public void showRegistration() {

        // The URL comes from the ws_registration string resource. NEW_TASK is required because the
        // application is not an Activity context.
        Intent browerIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(application.getResources().getString(R.string.ws_registration)));
        browerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // resolveActivity returns null when no installed app handles the URL. Starting the intent
        // then would throw ActivityNotFoundException, so a short toast is shown instead.
        if (browerIntent.resolveActivity(application.getPackageManager()) != null) {
            application.startActivity(browerIntent);
        } else {
            Toast.makeText(application.getApplicationContext(), application.getApplicationContext().getResources().getString(R.string.no_browser_app_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLogin() {

        Intent intent = new Intent(application, SSOLoginActivity.class);
        // Starting from the application context needs NEW_TASK; setFlags replaces any flags
        // already on this intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    @Override
    public void openSearch(Bundle bundle) {
        throw new IllegalAccessError("B2B can not access Search yet.");
    }

    @Override
    public void unlockContent(Bundle bundle) {
        throw new IllegalAccessError("B2B can not access Search yet.");
    }

    @Override
    public void unlockContent() {
        throw new IllegalAccessError("B2B can not access Search yet.");
    }

    @Override
    public void showBookmatcherBookPage() {
        throw new IllegalAccessError("B2B can not access Bookmatcher yet.");
    }

    @Override
    public void logout(boolean isForced) {

        Bundle bundle = new Bundle();
        // The forced flag travels under LogoutActivity.IS_FORCED_LOGOUT in the bundle that
        // LogoutModule builds its intent from.
        bundle.putBoolean(LogoutActivity.IS_FORCED_LOGOUT, isForced);

        application.startActivity(logoutModule.buildIntent(bundle));
    }

    @Override
    public void openBookmarkList(Bundle bundle) {
        throw new IllegalAccessError("App can not access Bookmarks yet.");
    }
}
