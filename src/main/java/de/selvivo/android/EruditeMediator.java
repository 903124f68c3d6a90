/*
 * Routes navigation requests to screens. Most methods ask an injected module for an Intent,
 * sometimes passing a Bundle, and start it from the application. showMainScreen is asynchronous:
 * it registers this object on the default EventBus and starts a topic request through ApiService.
 * onUserMedicineTopicEvent then opens the mission screen and starts the trial and subscription
 * requests. showConfirmationScreen likewise waits for SwitchCurriculumService to complete before
 * it updates the logged-in user in Realm and opens the confirmation screen.
 */
package de.selvivo.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import de.selvivo.android.model.User;
import de.selvivo.android.module.authentication.LoginActivity;
import de.selvivo.android.module.authentication.LogoutActivity;
import de.selvivo.android.module.course.service.SwitchCurriculumService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.UserMedicineTopicEvent;
import de.selvivo.android.service.response.ResponseStatusCode;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EruditeMediator implements ModuleMediator {

	/**
	 * All fields are set after construction by the members injector; most methods below
	 * dereference at least one of them.
	 */
	@Inject SelvivoApplication application;

	@Inject AuthenticationModule authenticationModule;

	@Inject MissionModule missionModule;

	@Inject PhaseModule phaseModule;

	@Inject OnbordingModule onbordingModule;

	@Inject MedicalCourseLevelModule medicalCourseModule;

	@Inject MedicalLectureModule medicalLectureModule;

	@Inject SettingsModule settingsModule;

	@Inject SubscriptionModule subscriptionModule;

	@Inject AppSharedPreferences appSharedPreferences;

	@Inject ConfirmationModule confirmationModule;

	@Inject MedicalSearchModule medicalSearchModule;

	@Inject LogoutModule logoutModule;

	@Inject
	public EruditeMediator() {
	}

	@Override
	public void showAuthentication() {
		application.startActivity(authenticationModule.buildIntent());
	}

	@Override
	public void showRegistration() {
		// not needed
	}

	@Override
	public void showMainScreen() {
		// the main screen is opened once the UserMedicineTopicEvent arrives
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		ApiService.startUserMedicineTopicAction(application);
	}

	/**
	 * Runs once per showMainScreen call: showMainScreen registers this object, and the event
	 * unregisters it.
	 */
	@Subscribe
	public void onUserMedicineTopicEvent(UserMedicineTopicEvent event) {
		Log.d("http", "Got user medicine topic");
		// Unregistering here means later events of this type do not reopen the mission screen
		// until showMainScreen registers again.
		EventBus.getDefault().unregister(this);

		application.startActivity(missionModule.buildIntent());

		ApiService.startActionUserTrial(application);
		ApiService.startSubscriptionConfigurationsAction(application);
	}

	@Override
	public void showOnbording(Bundle arguments) {
		application.startActivity(onbordingModule.buildIntent(arguments));
	}

	@Override
	public void openCourse(Bundle arguments) {
		Intent intent = medicalCourseModule.buildIntent(arguments);
		application.startActivity(intent);
	}

	@Override
	public void openLecture(Bundle arguments) {

		Intent intent = medicalLectureModule.buildIntent(arguments);
		application.startActivity(intent);
	}

	@Override
	public void openSettings() {
		Bundle arguments = new Bundle();
		// settingsModule gets this key, and showFeedbackView sends the same key with another
		// value, so one module serves both screens.
		arguments.putString("arg_fragment_intance", "settings");
		application.startActivity(settingsModule.buildIntent(arguments));
	}

	@Override
	public void showFeedbackView(Context context) {
		Bundle arguments = new Bundle();
		arguments.putString("arg_fragment_intance", "feedback_b2b");
		application.startActivity(settingsModule.buildIntent(arguments));
	}

	@Override
	public void openPaymentWall(Bundle arguments) {
		application.startActivity(subscriptionModule.buildIntent(arguments));
	}

	@Override
	public void openBookmarkList(Bundle arguments) {
		// Always throws IllegalAccessError, an Error rather than an Exception, so a caller's catch
		// (Exception) does not stop it.
		throw new IllegalAccessError("App can not access Bookmarks yet.");
	}

	@Override
	public void showBookmatcherBookPage() {
		// not needed
	}

	/**
	 * The arguments must carry normalized_title, whose value is passed to
	 * SwitchCurriculumService.execute; if the key is missing, Bundle.getString passes null.
	 */
	@Override
	public void showConfirmationScreen(Bundle arguments) {

		// switch the curriculum first, then mark the user's content as active and confirm
		new SwitchCurriculumService(new CommunicationService<ResponseStatusCode>() {
			@Override public void onRequestCompleted(ResponseStatusCode result) {
				// The user is read when the request completes, not when showConfirmationScreen is
				// called.
				User user = application.getLoggedInUser();

				// try-with-resources closes the Realm instance taken from getDefaultInstance once
				// the transaction is done.
				try (Realm r = Realm.getDefaultInstance()) {
					// Realm allows changes to managed objects only inside a transaction, so the
					// flag is set inside executeTransaction.
					r.executeTransaction(realm -> user.setHasActiveContent(true));

				}

				// The confirmation screen opens only after the flag has been written.
				application.startActivity(
						confirmationModule.buildIntent());
			}
		}, application).execute(arguments.getString("normalized_title"));
	}

	@Override
	public void showLogin() {
		Intent intent = new Intent(application, LoginActivity.class);
		// Android needs FLAG_ACTIVITY_NEW_TASK when an activity is started from the application
		// context rather than from an activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		application.startActivity(intent);
	}

	@Override
	public void openSearch(Bundle arguments) {
		application.startActivity(medicalSearchModule.buildIntent(arguments));
	}

	@Override
	public void unlockContent() {
		throw new IllegalAccessError("App can not access Bookmarks yet.");
	}

	@Override
	public void unlockContent(Bundle arguments) {
		// Shows a long toast with the question_not_available text and opens no screen.
		Toast.makeText(application.getApplicationContext(),
				application.getApplicationContext().getResources().getString(R.string.question_not_available),
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void logout(boolean isForcedLogout) {
		Bundle arguments = new Bundle();
		// The forced flag travels to the logout screen in the bundle under the
		// LogoutActivity.IS_FORCED_LOGOUT key.
		arguments.putBoolean(LogoutActivity.IS_FORCED_LOGOUT, isForcedLogout);
		application.startActivity(logoutModule.buildIntent(arguments));
	}
}
