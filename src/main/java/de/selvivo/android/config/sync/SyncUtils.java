package de.selvivo.android.config.sync;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.model.User;

public class SyncUtils {

  /**
   * In seconds, as addPeriodicSync expects: 3600 is one hour.
   */
  private static final long SYNC_FREQUENCY = 1 * 3600; // 1 hour
  private static final String PREF_SETUP_COMPLETE = "setup_complete";

  // The authority for the sync adapter's content provider
  private static final String CONTENT_AUTHORITY = "de.selvivo.android.provider";

  /**
   * addAccountExplicitly returns false when the account already exists. Syncable state, auto-sync
   * and the periodic schedule are set only when the account is first created.
   */
  public static void CreateSyncAccount(Context context, String login) {
    // Create account, if it's missing. (Either first run, or user has deleted account.)
    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
    boolean newAccount = false;
    boolean setupComplete = sp.getBoolean(PREF_SETUP_COMPLETE, false);

    Account account = GenericAccountService.GetAccount(login);

    AccountManager accountManager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
    boolean success = false;
    try {
      success = accountManager.addAccountExplicitly(account, null, null);
    } catch (SecurityException e) {
      Log.e("SyncUtils", "", e);
    }

    if (success) {
      // A value of 1 marks the account as syncable for this authority.
      ContentResolver.setIsSyncable(account, CONTENT_AUTHORITY, 1);
      // Recommend a schedule for automatic synchronization. The system may modify this based
      // on other scheduled syncs and network utilization.
      ContentResolver.setSyncAutomatically(account, CONTENT_AUTHORITY, true);

      ContentResolver.addPeriodicSync(
          account,
          CONTENT_AUTHORITY,
          new Bundle(),
          SYNC_FREQUENCY);
      newAccount = true;
    }

    // Schedule an initial sync if we detect problems with either our account or our local
    // data has been deleted. (Note that it's possible to clear app data WITHOUT affecting
    // the account list, so wee need to check both.)
    if (newAccount || !setupComplete) {
      TriggerRefresh();
      PreferenceManager.getDefaultSharedPreferences(context)
          .edit()
          .putBoolean(PREF_SETUP_COMPLETE, true)
          .commit();
    }
  }

  /**
   * The manual flag makes the sync run despite backoff and the auto-sync setting. Expedited puts
   * it at the front of the queue. Nothing is requested without a logged-in user. The account is
   * looked up by username, so it must match the login used in CreateSyncAccount.
   */
  public static void TriggerRefresh() {
    Bundle b = new Bundle();
    b.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
    b.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
    User user = SelvivoApplication.getInstance().getLoggedInUser();
    if (user != null) {
      ContentResolver.requestSync(
              GenericAccountService.GetAccount(user.getUsername()),
              CONTENT_AUTHORITY,
              b);
    }
  }


}
