/*
 * Asks the platform API for the logged-in user's subscriptions on a background thread and records
 * the outcome as a per-user preference. On a 200 response, an "active_subscriptions" array resets
 * the user's "<uId>_has_subscription" flag to false and may set it to true for a matching entry. A
 * "free_trial_granted" key posts a FreeTrialEvent on the default EventBus. The task returns no
 * value, so onPostExecute only signals completion, and listeners must read the preference or
 * subscribe to the event to learn the result.
 */
package de.selvivo.android.module.medicalcourse.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.User;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.utils.AppSharedPreferences;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@Deprecated
public class UserSubscriptionsService extends AsyncTask<Void, Integer, Void> {

    private static final String LOG_TAG = UserSubscriptionsService.class.getSimpleName();
    /**
     * Notified with null when the task finishes, whatever the outcome; may be null.
     */
    CommunicationService<Void> communicationService;
    /**
     * Target of the per-user subscription flag write.
     */
    AppSharedPreferences appSharedPreferences;
    /**
     * Resolves the API URI and reaches the application object to get the logged-in user.
     */
    private Context context;

    public UserSubscriptionsService(CommunicationService<Void> communicationService, AppSharedPreferences appSharedPreferences, Context context) {

        this.communicationService = communicationService;
        this.appSharedPreferences = appSharedPreferences;
        this.context = context;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... ids) {

        RequestResponse requestResponse = null;

        try {

            // Fixed relative path with no id, so each run checks the subscription state of the
            // current user as a whole.
            String meUrl = WSConfig.getApiRequestUriForPlatformBy(context, "my/subscriptions");
            requestResponse = HttpConnectionProvider.getInstance().executeHttpGet((meUrl));
        } catch (Exception error) {
            // A failed request is logged and leaves requestResponse null, which skips all
            // handling; the callback still fires.
            Log.e(LOG_TAG, "", error);
        }

        Log.d(LOG_TAG,"" + requestResponse);

        if (requestResponse != null) {

            int statusCode = requestResponse.getStatusCode();
            switch (statusCode) {
                case 200: // success

                    String jsonStringResult = requestResponse.getResult();
                    if (jsonStringResult != null) {

                        try {

                            JSONObject jsonObject = new JSONObject(jsonStringResult);


                            if (jsonObject.has("active_subscriptions")) {

                                Type collectionType = new TypeToken<List<String>>() {
                                }.getType();

                                String subscriptions = jsonObject.getString("active_subscriptions");
                                Gson gson = new Gson();

                                List<String> list = gson.fromJson(subscriptions, collectionType);

                                // If getLoggedInUser returns null, the next line throws into the
                                // generic catch below and no flag is written.
                                User user = ((SelvivoApplication) context.getApplicationContext()).getLoggedInUser();

                                // Writing false before the loop means a list with no matching
                                // entry, including an empty one, ends with the flag false rather
                                // than a stale true; e.g. uId "17" gives key
                                // "17_has_subscription".
                                appSharedPreferences.writePreference(String.format("%s_%s", user.getUId(), "has_subscription"), false);

                                for (String subscription : list) {

                                    if (subscription.equals("")) {

                                        appSharedPreferences.writePreference(String.format("%s_%s", user.getUId(), "has_subscription"),true);
                                    }
                                }

                            }

                            // Checked independently of the subscriptions key, so one response can
                            // update the flag and post the event; only the key's presence counts,
                            // not its value.
                            if (jsonObject.has("free_trial_granted")) {

                                User user = ((SelvivoApplication) context.getApplicationContext()).getLoggedInUser();

                                // Posted from the background thread, so subscribers without a
                                // different thread mode run on it.
                                EventBus.getDefault().post(new FreeTrialEvent());
                                Log.d(LOG_TAG,"free trial granted event sent");

                            }

                        } catch (JsonSyntaxException error) {
                            Log.e(LOG_TAG, "Can not parse the JSON response for subportals.", error);

                        } catch (Exception error) {
                            Crashlytics.logException(new Exception(String.format("An error occur while requesting server response:", jsonStringResult), error));

                        }
                    } else {
                        // A 200 with no body is logged the same way as a non-200 status.
                        Log.e(LOG_TAG, "No authentication: " + requestResponse.getResult());
                    }

                    break;

                default:
                    Log.e(LOG_TAG, "No authentication: " + requestResponse.getResult());
                    break;
            }
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void baubleBo) {

        if (communicationService != null) {

            communicationService.onRequestCompleted(baubleBo);
        }
    }
}
