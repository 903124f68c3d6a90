/*
 * Runs the autologin server request off the main thread and turns the outcome into a
 * ResponseStatusCode. doInBackground times the GET and the response mapping with Timer. On a
 * successful mapping it stores the returned user's token as the current user id, switches the
 * default Realm to it and updates the stored User. onPostExecute then delivers the code on the
 * main thread to the CommunicationService passed in.
 */
package de.selvivo.android.module.autologin.service;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.RealmConfig;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.User;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.Timer;
import de.selvivo.android.utils.tracking.Speed;

import java.net.HttpURLConnection;

import javax.inject.Inject;

public class ActiveUserService extends AsyncTask<Void, Integer, ResponseStatusCode> {

    private static final String LOG_TAG = ActiveUserService.class.getSimpleName();

    @Inject
    AppSharedPreferences preferences;

    private final CommunicationService<ResponseStatusCode> communicationService;

    private final Activity context;

    /**
     * The context must be an Activity whose application is SelvivoApplication, because the
     * constructor casts it to inject the preferences.
     */
    public ActiveUserService(
            CommunicationService<ResponseStatusCode> communicationService,
            Activity context) {
        super();
        this.context = context;
        this.communicationService = communicationService;

        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
    }

    @Override
    protected ResponseStatusCode doInBackground(Void... params) {
        Speed mappingPerformance = new Speed(
                "Login User",
                "autologin",
                "server_request");
        Timer.getInstance().startFor(mappingPerformance);
        // Each path that does not assign a code explicitly returns this default.
        ResponseStatusCode responseStatusCode = ResponseStatusCode.AUTHENTICATION_FAILED;

        RequestResponse response = null;

        try {
            String autologinURL = WSConfig.getApiRequestUriForPlatformBy(
                    context, context.getString(R.string.ws_autologin));
            HttpConnectionProvider httpConnector = HttpConnectionProvider.getInstance();
            // Any exception here is logged and leaves response null. The method then skips mapping
            // entirely and returns AUTHENTICATION_FAILED.
            response = httpConnector.executeHttpGet(autologinURL);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute GET request for user login", e);
        }

        Timer.getInstance().stopFor(mappingPerformance);
        if (response != null) {
            Speed mapping = new Speed(
                    "Login User",
                    "autologin",
                    "mapping");
            Timer.getInstance().startFor(mapping);
            String jsonResponse;
            if (response.getStatusCode() == HttpURLConnection.HTTP_OK
                    && (jsonResponse = response.getResult()) != null) {
                try {
                    Gson gson = new Gson();
                    User activeUser = gson.fromJson(jsonResponse, User.class);
                    // A missing body object or a null token leaves the default
                    // AUTHENTICATION_FAILED.
                    if (activeUser != null && activeUser.getSecurityToken() != null) {
                        boolean isUpdated = false;
                        // Example: token "0" skips the Realm switch and the update, so isUpdated
                        // stays false. Token "abc" throws NumberFormatException, which is caught
                        // below; both cases yield AUTHENTICATION_FAILED.
                        if (Long.parseLong(activeUser.getSecurityToken()) > 0) {
                            Log.d("http", "Set default realm on Auto login service");
                            preferences.writePreference("user_uid", activeUser.getSecurityToken());
                            RealmConfig.setDefaultRealmForUser(activeUser.getSecurityToken());
                            isUpdated = User.update(activeUser);
                        }
                        // This runs for every parsed user with a token, whatever the token's
                        // value.
                        preferences.pleaseLoginWarningDismissed(activeUser.getUId(), false);
                        // Success needs both a positive token and a successful User.update; for
                        // example, token "15" with update returning false still fails.
                        responseStatusCode = Long.parseLong(activeUser.getSecurityToken()) > 0
                                && isUpdated
                                ? ResponseStatusCode.AUTO_LOGIN_SUCCESS
                                : ResponseStatusCode.AUTHENTICATION_FAILED;
                    }
                } catch (JsonSyntaxException jse) {
                    // a non-JSON response is treated as blocked server access
                    Log.e(LOG_TAG, "Can not parse the JSON response", jse);
                    responseStatusCode = ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED;
                } catch(NumberFormatException nfe) {
                    Log.e(LOG_TAG, "Can not parse the JSON response", nfe);
                    responseStatusCode = ResponseStatusCode.AUTHENTICATION_FAILED;
                }
            } else {
                responseStatusCode = ResponseStatusCode.AUTHENTICATION_FAILED;
                // Any non-200 status, or a 200 with a null result, is logged here and reported as
                // AUTHENTICATION_FAILED.
                Log.e("LOG", "Server unavailable. Response: " + response.getStatusCode());
            }
            Timer.getInstance().stopFor(mapping);
        }
        return responseStatusCode;
    }

    @Override
    protected void onPostExecute(ResponseStatusCode responseStatusCode) {
        communicationService.onRequestCompleted(responseStatusCode);
    }
}
