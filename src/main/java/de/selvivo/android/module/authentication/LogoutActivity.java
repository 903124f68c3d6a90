package de.selvivo.android.module.authentication;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.RealmConfig;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.LogoutUserEvent;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Logs the user out on the server, forgets the local session and returns to the start slider in a
 * fresh task. A forced logout (extra IS_FORCED_LOGOUT) makes the slider explain why.
 */
public class LogoutActivity extends AppCompatActivity {

    public static final String IS_FORCED_LOGOUT = "is_forced_logout";

    @Inject
    UIMessagesHandler uiMessagesHandler;

    @Inject
    @Named("application")
    ModuleMediator moduleMediator;

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getApplication()).component().inject(this);

        EventBus.getDefault().register(this);
        ApiService.startActionLogout(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Posted whether or not the server call succeeded, so an offline logout still ends locally.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutUser(LogoutUserEvent event) {
        preferences.writePreference("user_uid", "");
        preferences.writePreference("is_user_autologged_in", false);
        RealmConfig.setDefaultRealmForUser("");

        Intent intent = new Intent(this, SliderActivity.class);
        intent.putExtra(IS_FORCED_LOGOUT, getIntent().getBooleanExtra(IS_FORCED_LOGOUT, false));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
