/*
 * Hosts a QbankWebViewFragment for one of two URLs, the question of the day or the qbank
 * assignments, chosen by which extra the launching intent carries. onCreate sets the layout and
 * injects dependencies. Without a logged-in user it calls the module mediator's logout and adds no
 * fragment. Otherwise, in the question-of-the-day case, it also clears the launcher badge count.
 * The fragment gets all intent extras as its arguments, so it sees whichever URL extra was set.
 */
package de.selvivo.android.module.qbank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.model.User;
import de.selvivo.android.module.home.HomeContentFragment;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import me.leolin.shortcutbadger.ShortcutBadger;

public class QOTDWebviewActivity extends RequestedOrientationActivity {

    /**
     * Each intent factory sets exactly one of these keys; the key that is present decides whether
     * the answered flag and the badge are touched.
     */
    public static final String EXTRA_QOTD_URL = "extra_qotd_url";
    public static final String EXTRA_QBANK_ASSIGNMENTS_URL = "extra_qbank_assignments_url";

    @Inject
    AppSharedPreferences preferences;
    @Inject
    SelvivoApplication application;
    @Inject
    @Named("application")
    ModuleMediator moduleMediator;

    public static Intent createIntent(Context context, String url) {
        Intent i = new Intent(context, QOTDWebviewActivity.class);
        i.putExtra(EXTRA_QOTD_URL, url);

        return i;
    }

    public static Intent createIntentForAssignments(Context context, String url) {
        Intent i = new Intent(context, QOTDWebviewActivity.class);
        i.putExtra(EXTRA_QBANK_ASSIGNMENTS_URL, url);

        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qotd_webview);
        ((SelvivoApplication) getApplication()).component().inject(this);

        // The user check runs after injection, since application is null until then.
        User user = application.getLoggedInUser();
        if (user == null) {
            moduleMediator.logout(true);
        } else {
            // Opening this screen for the question of the day marks the question as answered,
            // keyed by user id and the date string from HomeContentFragment.
            if (getIntent().hasExtra(EXTRA_QOTD_URL)) {
                preferences.setUserAnsweredQotd(user.getUId(), HomeContentFragment.getCurrentQotdDate(HomeContentFragment.YY_MM_DD_DATE_FORMAT), true);

                // Clears the number shown on the launcher icon badge.
                ShortcutBadger.removeCount(this);
            }

            QbankWebViewFragment fragment = new QbankWebViewFragment();
            fragment.setArguments(getIntent().getExtras());
            // This runs on every onCreate, including recreation, so a fragment restored into the
            // container is replaced with a fresh one built from the same extras.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment, null)
                    .commitAllowingStateLoss();

        }
    }
}
