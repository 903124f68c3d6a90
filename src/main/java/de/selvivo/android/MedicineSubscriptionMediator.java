/*
 * Routes navigation requests to screens. Most methods build an Intent through an injected module
 * and start it from the application context. Two flows are asynchronous: showMainScreen and
 * openPaymentWall register this object on the default EventBus, start an ApiService action, and
 * finish in an event handler that opens the next screen and unregisters. Both flows share one
 * registration, so whichever handler runs first also ends delivery to the other.
 * showConfirmationScreen instead chains service callbacks that update the logged-in user before
 * opening the confirmation screen.
 */
package de.selvivo.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import de.selvivo.android.model.User;
import de.selvivo.android.module.authentication.LoginActivity;
import de.selvivo.android.module.authentication.LogoutActivity;
import de.selvivo.android.module.autologin.service.UserMedicineTopicService;
import de.selvivo.android.module.course.service.AddSubscriptionForCoursesService;
import de.selvivo.android.module.course.service.SwitchCurriculumService;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.OpenSubscriptionWallEvent;
import de.selvivo.android.service.api.events.UserActiveMedicineSubscriptionEvent;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import io.realm.Realm;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MedicineSubscriptionMediator implements ModuleMediator {

    @Inject
    AuthenticationModule authenticationModule;

    @Inject
    MissionModule missionModule;

    @Inject
    LogoutModule logoutModule;

    @Inject
    MedicalCourseLevelModule medicalCourseModule;

    @Inject
    MedicalLectureModule medicalLectureModule;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    MedicalSearchModule medicalSearchModule;

    @Inject
    SelvivoApplication application;

    @Inject
    UnlockContentModule unlockContentModule;

    @Inject
    MedicineOnbordingModule onbordingModule;

    @Inject
    SubscriptionModule subscriptionModule;

    @Inject
    SubscribedUserModule subscribedUserModule;

    @Inject
    BookmatcherBookPageModule bookPageModule;

    @Inject
    MedicalConfirmationModule confirmationModule;

    @Inject
    SettingsModule settingsModule;

    @Inject
    BookmarkListModule bookmarkListModule;

    @Inject
    FreeTrialOnDemandModule freeTrialOnDemandModule;

    @Inject
    public MedicineSubscriptionMediator() { }

    @Override
    public void showAuthentication() {
        application.startActivity(authenticationModule.buildIntent());
    }



    @Override
    public void showMainScreen() {
        // The callback runs once the user's medicine topic service finishes. Inside the lambda,
        // this refers to the mediator, so the mediator is the object registered on the EventBus.
        UserMedicineTopicService service = new UserMedicineTopicService(
                result -> {
                    appSharedPreferences.writePreference("check_offline", false);

                    if (appSharedPreferences.getQotdNotificationsEnabled()) {
                        FirebaseAnalyticsTracker.getInstance().subscribeToQotD();
                    }

                    appSharedPreferences.migrateTrackingOptOutSettings(application);

                    // online: wait for the trial check event before opening the mission screen
                    if (application.isConnected()) {
                        // EventBus throws if the same object registers twice, so this check keeps
                        // repeated calls from failing while a reply is still pending.
                        if (!EventBus.getDefault().isRegistered(this)) {
                            EventBus.getDefault().register(this);
                        }
                        // The mission screen then opens in onUserActiveMedicineSubscriptionEvent
                        // once the trial check posts its event.
                        ApiService.startActionUserTrial(application);
                    } else {
                        application.startActivity(missionModule.buildIntent());
                    }

                    ApiService.startSubscriptionConfigurationsAction(application);
                }
                , appSharedPreferences, application);

        service.execute();
    }

    /**
     * No thread mode is given, so this runs on the thread that posts the event. It opens the
     * mission screen and then drops the registration made in showMainScreen or openPaymentWall.
     */
    @Subscribe
    public void onUserActiveMedicineSubscriptionEvent(UserActiveMedicineSubscriptionEvent status) {
        application.startActivity(missionModule.buildIntent());
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void showRegistration() { }

    @Override
    public void showOnbording(Bundle extras) {
        application.startActivity(onbordingModule.buildIntent(extras));
    }

    @Override
    public void openCourse(Bundle bundle) {
        application.startActivity(medicalCourseModule.buildIntent(bundle));
    }

    @Override
    public void openLecture(Bundle bundle) {
        application.startActivity(medicalLectureModule.buildIntent(bundle));
    }

    @Override
    public void openSettings() {
        Bundle bundle = new Bundle();
        // This value goes to settingsModule in the bundle. showFeedbackView sends "feedback" under
        // the same key instead.
        bundle.putString("arg_fragment_intance", "settings");
        application.startActivity(settingsModule.buildIntent(bundle));
    }

    @Override
    public void showFeedbackView(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("arg_fragment_intance", "feedback");
        application.startActivity(settingsModule.buildIntent(bundle));
    }

    @Override
    public void openPaymentWall(Bundle bundle) {
        // Registering before the action starts lets a reply posted by that action reach
        // onOpenSubscriptionWallEvent.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        ApiService.startActionMedicineSubscription(application);
    }

    /**
     * Delivered on the Android main thread. Unregistering first means a later
     * OpenSubscriptionWallEvent is ignored until openPaymentWall registers again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenSubscriptionWallEvent(OpenSubscriptionWallEvent status) {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // An active subscription leads to the subscribed-user screen, with the next payment date
        // and the server error flag. Otherwise the subscription screen opens with an empty bundle.
        if (status.isActive()) {
            Bundle bundle = new Bundle();
            bundle.putString("next_payment_date", status.getNextPaymentDate());
            bundle.putBoolean("error", status.isHasServerError());
            application.startActivity(subscribedUserModule.buildIntent(bundle));
        } else {
            application.startActivity(subscriptionModule.buildIntent(new Bundle()));
        }
    }

    @Override
    public void showConfirmationScreen(Bundle bundle) {
        // The "normalized_title" value is the code sent to AddSubscriptionForCoursesService. The
        // same bundle is later passed unchanged to the confirmation screen.
        String code = bundle.getString("normalized_title");
        AddSubscriptionForCoursesService addTrialService = new AddSubscriptionForCoursesService(response -> {
            User user = application.getLoggedInUser();
            user.setHasActiveContent(true);

            FirebaseAnalyticsTracker.getInstance().subscribeToQotD();

            // try-with-resources closes the Realm instance from getDefaultInstance.
            // executeTransaction commits the update of the user, or cancels it if the lambda
            // throws.
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(r -> r.copyToRealmOrUpdate(user));
            }

            // The curriculum switch uses the bundle's "product_id", and its callback does nothing,
            // so the confirmation screen starts without waiting for the switch.
            SwitchCurriculumService switchCurriculumService = new SwitchCurriculumService(code1 -> {}, application);
            switchCurriculumService.execute(bundle.getString("product_id"));
            application.startActivity(confirmationModule.buildIntent(bundle));
        }, application);

        addTrialService.execute(code);
    }

    @Override
    public void showLogin() {
        Intent i = new Intent(application, LoginActivity.class);
        // NEW_TASK is required because the Activity is started from the application context, not
        // from an Activity.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(i);
    }

    @Override
    public void openSearch(Bundle bundle) {
        application.startActivity(medicalSearchModule.buildIntent(bundle));
    }

    /**
     * With a bundle this opens the free-trial-on-demand screen. The no-argument overload below
     * opens the unlock content screen instead.
     */
    @Override
    public void unlockContent(Bundle bundle) {
        application.startActivity(freeTrialOnDemandModule.buildIntent(bundle));
    }

    @Override
    public void unlockContent() {
        application.startActivity(unlockContentModule.buildIntent());
    }

    @Override
    public void showBookmatcherBookPage() {
        // The page view is recorded before the screen starts.
        application.trackView("Page View: Bookmatcher - Books");
        application.startActivity(bookPageModule.buildIntent());
    }

    @Override
    public void logout(boolean isForced) {
        Bundle bundle = new Bundle();
        // The forced flag travels under the LogoutActivity.IS_FORCED_LOGOUT key in the bundle
        // given to logoutModule.
        bundle.putBoolean(LogoutActivity.IS_FORCED_LOGOUT, isForced);
        application.startActivity(logoutModule.buildIntent(bundle));
    }

   @Override
    public void openBookmarkList(Bundle bundle) {
        application.startActivity(bookmarkListModule.buildIntent(bundle));
    }

}
