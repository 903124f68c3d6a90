/*
 * Base activity that handles the shared options menu. It inflates the home menu and dispatches its
 * items to ModuleMediator for settings, feedback and logout. Synchronize triggers a sync refresh
 * with a delayed confirmation toast, and the home button acts as back. Settings and feedback open
 * only when no visible fragment has the tag "settings" or "feedback", so repeated taps don't stack
 * them.
 */
package de.selvivo.android.module.settings;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.config.sync.SyncUtils;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.utils.ThreadInitializer;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Inject;
import javax.inject.Named;

public class MenuOptionsActivity extends RequestedOrientationActivity {

    /**
     * This named binding is set apart from the base class's mediator, as the members injector
     * shows.
     */
    @Inject
    @Named("application")
    protected ModuleMediator moduleMediator;

    @Inject
    SelvivoApplication application;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_preferences:
                FragmentManager fragmentManager = getSupportFragmentManager();
                // The cast assumes the "settings" tag is only given to a SettingsFragment.
                SettingsFragment settingsFragment = (SettingsFragment) fragmentManager.findFragmentByTag("settings");
                if (settingsFragment == null || !settingsFragment.isVisible()) {
                    moduleMediator.openSettings();
                }
                break;
            case R.id.action_feedback:
                Fragment feedbackFragment = getSupportFragmentManager().findFragmentByTag("feedback");
                if (feedbackFragment == null || !feedbackFragment.isVisible()) {
                    moduleMediator.showFeedbackView(this);
                }
                break;
            case R.id.action_synchronize:
                // The toast is posted after 2000 ms, whether or not the refresh has finished by
                // then.
                SyncUtils.TriggerRefresh();
                ThreadInitializer.executeOnMainThread(new Runnable() {

                    @Override
                    public void run() {
                        new UIMessagesHandler().showToastMessage(MenuOptionsActivity.this, getString(R.string.message_synhronizxation_done));
                    }
                }, 2000);
                break;
            case R.id.action_menu_logout:
                moduleMediator.logout(false);
                // Shows the progress view while logout proceeds.
                showLoadingScreen(findViewById(R.id.progress), true);
                break;
        }

        // A separate switch handles the home button, and every item, matched or not, still reaches
        // the superclass handler, whose result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.context_home, menu);

        return super.onCreateOptionsMenu(menu);
    }
}
