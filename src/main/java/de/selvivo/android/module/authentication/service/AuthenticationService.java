/*
 * Runs a login request on a background thread and turns the HTTP outcome into a
 * ResponseStatusCode. doInBackground posts the first parameter map to the endpoint resolved from
 * authenticationServerSource, timing the request and then the mapping with Speed and Timer. On
 * status 200 it parses the body into a User, records the uid in preferences, sets the default
 * Realm for that user and stores the user there. Other statuses map to failure codes, and for 403
 * and 400 it reads errorCode from a JSON body. onPostExecute passes the code to
 * communicationService.onRequestCompleted.
 */
package de.selvivo.android.module.authentication.service;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import de.selvivo.android.RealmConfig;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.User;
import de.selvivo.android.module.authentication.EruditeUser;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.Timer;
import de.selvivo.android.utils.tracking.Speed;

import io.realm.Realm;

import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Performs the authentication
 *
 */
public class AuthenticationService extends AsyncTask<Map<String, Object>, Integer, ResponseStatusCode> {
    /*
     * The TAG for logging
     */
    private static final String LOG_TAG = AuthenticationService.class.getSimpleName();

    /*
     * Used to provide a network communication abstraction between the service and and activity
     */
    private final CommunicationService<ResponseStatusCode> communicationService;

    /*
     * The parent context which instantiate this class
     */
    private final Context parentContext;

    /*
     * The source used to resolve the authentication endpoint
     */
    private final String authenticationServerSource;

    /**
     * Set by the constructor; it stores the logged-in uid and resets that user's login warning
     * flag.
     */
    AppSharedPreferences appSharedPreferences;

    /**
     * Constructor
     *
     * @param parentContext The parent context
     */
    public AuthenticationService(final CommunicationService<ResponseStatusCode> communicationService, final Context parentContext,
                                 final String authenticationServerSource, final AppSharedPreferences appSharedPreferences) {
        this.communicationService = communicationService;
        this.parentContext = parentContext;
        this.authenticationServerSource = authenticationServerSource;
        this.appSharedPreferences = appSharedPreferences;
    }

    /*
     * (non-Javadoc)
     * @see android.os.AsyncTask#doInBackground(Params[])
     */
    @Override
    protected ResponseStatusCode doInBackground(final Map<String, Object>... requestParameters) {
        // Stays null for a 400 whose body is empty or whose errorCode matches neither known value;
        // that null then reaches onPostExecute.
        ResponseStatusCode returnValue = null;
        User user;
        RequestResponse serverResponse = null;

        // Activate the accept cookies
        CookieManager.getInstance().setAcceptCookie(true);

        // Times only the network call; it is stopped below even when the post throws, since the
        // exception is caught in between.
        Speed speed = new Speed("Login User", "authentication", "server_request");
        Timer.getInstance().startFor(speed);

        // The request is sent even without parameters
        final Map<String, Object> localParameters = requestParameters != null && requestParameters.length > 0 ? requestParameters[0] : null;

        // Any exception here is logged and reported, which leaves serverResponse null and later
        // yields AUTHENTICATION_FAILED.
        try {
            final HttpConnectionProvider connectionProvider = HttpConnectionProvider.getInstance();

            // localParameters may be null when execute was called without arguments; the request
            // is still sent.
            serverResponse = connectionProvider.executeHttpPost(WSConfig.getApiRequestUriForPlatformBy(parentContext, authenticationServerSource), localParameters);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
            Crashlytics.logException(e);
        }

        Timer.getInstance().stopFor(speed);

        // If got a valid server response
        if (serverResponse != null) {
            // The second timing phase covers status mapping and storing the user, and it starts
            // only when a response exists.
            speed = new Speed("Login User", "authentication", "mapping");
            Timer.getInstance().startFor(speed);

            switch (serverResponse.getStatusCode()) {
                case 200:
                    String responseResult = serverResponse.getResult();

                    if (responseResult != null) {
                        try {
                            // Map response JSON to User object
                            user = (new Gson()).fromJson(responseResult, User.class);
                            // If the body parses to a User without a username, the same body is
                            // read as EruditeUser; its numeric id is turned into a string, so id
                            // 42 becomes uid "42".
                            if(user != null && user.getUsername() == null)
                            {
                                EruditeUser eruditeUser = (new Gson()).fromJson(responseResult, EruditeUser.class);
                                if(eruditeUser != null)
                                {
                                    user.setName(eruditeUser.getName());
                                    user.setUId(Long.toString( eruditeUser.getId()));
                                    user.setUsername(eruditeUser.getUsername());
                                }
                            }
                            // Gson can return null for a body it reads as empty, which counts as a
                            // failed login.
                            if (user != null) {
                                // Set default realm name
                                appSharedPreferences.writePreference("user_uid", user.getUId());
                                RealmConfig.setDefaultRealmForUser(user.getUId());

                                // Set before the copy so the login date is saved along with the
                                // user.
                                user.setLastServerLoginDate(new Date());

                                // Try-with-resources closes the Realm instance;
                                // copyToRealmOrUpdate replaces a stored user that has the same
                                // primary key instead of adding a second one.
                                try (Realm realm = Realm.getDefaultInstance()) {
                                    realm.executeTransaction(realmLocal -> {
                                        // Create or override model and assign child items to it
                                        realmLocal.copyToRealmOrUpdate(user);
                                    });
                                }

                                appSharedPreferences.pleaseLoginWarningDismissed(user.getUId(), false);
                                returnValue = ResponseStatusCode.SUCCESSFUL_AUTHENTICATION;
                            } else {
                                returnValue = ResponseStatusCode.AUTHENTICATION_FAILED;
                            }
                        } catch (JsonSyntaxException e) {
                            Log.e(LOG_TAG, "Can not parse the JSON server response", e);
                            returnValue = ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED;
                        } catch (Exception e) {
                            Log.e(LOG_TAG, "Can not authenticate the user", e);
                            Crashlytics.logException(new JsonSyntaxException(String.format("Can not authenticate the user: Status code: %s", serverResponse.getResult()), e));
                            returnValue = ResponseStatusCode.AUTHENTICATION_FAILED;
                        }
                    } else {
                        returnValue = ResponseStatusCode.AUTHENTICATION_FAILED;
                    }

                    break;
                case 403:
                    // Default for 403: a body that is empty, not JSON, without errorCode or with
                    // an unknown errorCode keeps EMAIL_INVALID.
                    returnValue = ResponseStatusCode.AUTHENTICATION_EMAIL_INVALID;
                    try {
                        String responsebody = serverResponse.getResult();
                        if ((responsebody != null) && !responsebody.isEmpty()) {
                            JSONObject jsonObject = new JSONObject(responsebody);
                            if (jsonObject.has("errorCode")) {
                                String errorCode = jsonObject.getString("errorCode");
                                switch (errorCode) {
                                    case "email [invalid]":
                                        returnValue = ResponseStatusCode.AUTHENTICATION_EMAIL_INVALID;
                                        break;
                                    case "email [exists]":
                                        returnValue = ResponseStatusCode.AUTHENTICATION_FAILED_EMAIL_IN_USE;
                                        break;
                                    case "invalid":
                                        // For example, errorCode "invalid" with an error text that
                                        // contains "facebook" gives FB_EMAIL_CHANGED; any other
                                        // error text gives EMAIL_INVALID.
                                        if (jsonObject.has("error") && jsonObject.getString("error").contains("facebook")) {
                                            returnValue = ResponseStatusCode.AUTHENTICATION_FAILED_FB_EMAIL_CHANGED;
                                        } else {
                                            returnValue = ResponseStatusCode.AUTHENTICATION_EMAIL_INVALID;
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                case 400:
                    // Reuses the variable declared under case 200; Java keeps it in scope for
                    // later cases but leaves it unassigned, hence the fresh assignment.
                    responseResult = serverResponse.getResult();
                    if (responseResult != null && !responseResult.isEmpty()) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseResult);

                            // getString throws JSONException when errorCode is missing; the catch
                            // below then leaves returnValue unchanged.
                            if (TextUtils.equals(jsonObject.getString("errorCode"), "not_allowed")) {
                                Log.e(LOG_TAG, "User is not subscribed");
                                returnValue = ResponseStatusCode.USER_NOT_SUBSCRIBED;
                            } else if (TextUtils.equals(jsonObject.getString("errorCode"), "invalid")) {
                                Log.e(LOG_TAG, "Invalid credentials");
                                returnValue = ResponseStatusCode.LOGIN_FAILED;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 429: //TOO MANY REQUESTS
                    Log.e(LOG_TAG, "Too many login attempts");
                    returnValue = ResponseStatusCode.LOGIN_FAILED_TOO_MANY_ATTEMPTS;
                    break;
                case 500:
                    Log.e(LOG_TAG, "Internal server error");
                    returnValue = ResponseStatusCode.AUTHENTICATION_FAILED;
                    break;
                // A 404 counts as LOGIN_FAILED, the same code as invalid credentials, whereas a
                // 500 gives AUTHENTICATION_FAILED.
                case 404:
                    Log.e(LOG_TAG, "Not found page. Login failed");
                    returnValue = ResponseStatusCode.LOGIN_FAILED;
                    break;
                // Every status not listed, such as 401 or 502, becomes AUTHENTICATION_FAILED.
                default:
                    returnValue = ResponseStatusCode.AUTHENTICATION_FAILED;
                    break;
            }
            // Reached after every case, so the mapping timer is always stopped once it has
            // started.
            Timer.getInstance().stopFor(speed);
        } else {
            returnValue = ResponseStatusCode.AUTHENTICATION_FAILED;
        }

        return returnValue;
    }

    /*
     * (non-Javadoc)
     * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
     */
    @Override
    protected void onPostExecute(final ResponseStatusCode statusCode) {
        // Runs on the main thread after doInBackground, passing its code unchanged, including a
        // null.
        communicationService.onRequestCompleted(statusCode);
    }
}
