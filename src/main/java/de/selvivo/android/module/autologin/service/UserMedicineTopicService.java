/*
 * Fetches the user's selected medicine topic from "user-med-topic.json" on a background thread and
 * stores it in preferences. On a 200 response with a body it parses a JSONObject. If "topicId" is
 * present and a user is logged in, it writes the mission id and any titles and runs the user
 * migration. Separately, it stores the qbank curriculum id for the logged-in user. Errors are only
 * logged; onPostExecute always reports null to the optional CommunicationService.
 */
package de.selvivo.android.module.autologin.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.gson.JsonSyntaxException;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.migration.SelvivoMigration;
import de.selvivo.android.model.User;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.utils.AppSharedPreferences;

import java.net.HttpURLConnection;

import org.json.JSONObject;

public class UserMedicineTopicService extends AsyncTask<Void, Integer, Void> {


    private static final String LOG_TAG = UserMedicineTopicService.class.getSimpleName();

    /**
     * The communicationService may be null; onPostExecute checks for it.
     */
    CommunicationService<Void> communicationService;
    AppSharedPreferences appSharedPreferences;
    private Context context;

    public UserMedicineTopicService(CommunicationService<Void> communicationService, AppSharedPreferences appSharedPreferences, Context context) {
        super();
        this.communicationService = communicationService;
        this.appSharedPreferences = appSharedPreferences;
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {

        RequestResponse response = null;
        try {
            String autologinURL = WSConfig.getApiRequestUriForPlatformBy(context, "user-med-topic.json");
            HttpConnectionProvider httpConnector = HttpConnectionProvider.getInstance();
            response = httpConnector.executeHttpGet(autologinURL);
        } catch (Exception e) {
            Log.e(LOG_TAG, "", e);
        }

        if (response != null) {
            if (response.getStatusCode() == HttpURLConnection.HTTP_OK) {
                String jsonResponse = response.getResult();
                if (jsonResponse != null) {
                    try {

                        // A malformed body makes org.json throw, which the general catch below
                        // handles, so no preference is written.
                        JSONObject result = new JSONObject(jsonResponse);

                        // Without "topicId" the mission preferences and the migration are skipped,
                        // but the qbank id below is still stored.
                        if (result.has("topicId")) {
                            User activeUser = ((SelvivoApplication) context.getApplicationContext()).getLoggedInUser();
                            if(activeUser != null) {
                                // If "topicId" is not an int, getInt throws before anything is
                                // written, and the qbank step is skipped as well.
                                appSharedPreferences.writePreference(
                                        "param_selected_mission",
                                        result.getInt("topicId"));
                                if (result.has("topicTitle")) {
                                    appSharedPreferences.writePreference(
                                            "param_selected_mission_title",
                                            result.getString("topicTitle")
                                    );
                                }
                                if (result.has("mainTopicTitle")) {
                                    appSharedPreferences.writePreference(
                                            "param_selected_mission_main_title",
                                            result.getString("mainTopicTitle")
                                    );
                                }

                                // The migration runs only after the new mission values have been
                                // written.
                                SelvivoMigration selvivoMigration = new SelvivoMigration();
                                selvivoMigration.migrateForUserWithId(activeUser.getUId());
                            }
                        }

                        User activeUser = ((SelvivoApplication) context.getApplicationContext()).getLoggedInUser();
                        if (activeUser != null) {
                            // optInt returns 0 when the key is missing or not numeric, and 0 is
                            // stored as -1. Example: {"qbankId":42} stores 42, while {} stores -1.
                            appSharedPreferences.setQbankCurriculumId(activeUser.getUId(), result.optInt("qbankId") == 0 ? -1 : result.optInt("qbankId"));
                        }

                    } catch (JsonSyntaxException jse) {
                        Log.e(LOG_TAG, "Can not parse the JSON response for subportals.", jse);
                    } catch (Exception e) {
                        // The raw response body is attached to the reported exception to help
                        // diagnose server output.
                        Crashlytics.logException(new Exception(String.format("An error occur while requesting server response: %s", jsonResponse), e));
                    }
                    return null;
                }
            }
            // Reached for a non-200 status or a 200 with a null body; in both cases nothing is
            // stored.
            Log.e(LOG_TAG, "No authentication: " + response.getResult());
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // Runs on the main thread after doInBackground and always passes null as the result.
        if (communicationService != null) {
            communicationService.onRequestCompleted(aVoid);
        }
    }
}
