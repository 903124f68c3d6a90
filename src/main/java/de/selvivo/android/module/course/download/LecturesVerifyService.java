/*
 * Asks the server, as a background AsyncTask, which of a list of lecture ids are verified.
 * doInBackground builds a JSON body holding the ids and a security token from getSecurityToken. It
 * posts that body to the platform's lectures/verify.json endpoint and turns the response's
 * lectures field into a map from id to Boolean. onPostExecute then hands that map, or null on any
 * failure, to the CommunicationService passed to the constructor.
 */
package de.selvivo.android.module.course.download;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.User;
import de.selvivo.android.module.payment.controller.PaymentUtils;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class LecturesVerifyService extends AsyncTask<List<String>, Integer, Map<String, Boolean>> {
    private static final String LOG_TAG = LecturesVerifyService.class.getSimpleName();

    private final Context context;

    private final CommunicationService<Map<String, Boolean>> communicationService;

    public LecturesVerifyService(CommunicationService<Map<String, Boolean>> communicationService, Context context) {
        this.context = context;
        this.communicationService = communicationService;
    }

    public static String getSecurityToken(String accessUId) {
        User user = SelvivoApplication.getInstance().getLoggedInUser();
        // With no logged-in user, the token is still generated, using an empty user id.
        String userId = user != null ? user.getUId() : "";
        String securityToken = null;
        try {
            securityToken = new PaymentUtils().generateSecurityToken(userId, accessUId);
        } catch (UnsupportedEncodingException e) {
            Log.e(LOG_TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Log.e(LOG_TAG, "", e);
        }

        // Null when token generation throws, which makes doInBackground skip the request.
        return securityToken;
    }

    @Override
    protected Map<String, Boolean> doInBackground(List<String>... params) {
        // Only the first list passed to execute is used.
        List<String> lectures = params[0];
        Map<String, Boolean> result = null;

        try {
            JsonObject body = new JsonObject();
            JsonArray lecturesArray = new JsonArray();
            for (String lecture : lectures) {
                lecturesArray.add(new JsonPrimitive(lecture));
            }
            String accessUId = "ACCESS_ID_PLACEHOLDER";
            String securityToken = getSecurityToken(accessUId);

            // Without a non-empty token no request is sent and the result stays null.
            if (securityToken != null && !securityToken.isEmpty()) {
                JsonPrimitive token = new JsonPrimitive(securityToken);

                body.add("lectures", lecturesArray);
                body.add("token", token);

                HttpConnectionProvider httpConnectionProvider = HttpConnectionProvider.getInstance();

                RequestResponse response = httpConnectionProvider.executeHttpPost(
                        WSConfig.getApiRequestUriForPlatformBy(context, "lectures/verify.json"), body.toString());

                // No response, or any status other than 200, leaves the result null.
                if (response != null && response.getStatusCode() ==  HttpsURLConnection.HTTP_OK) {
                    JSONObject resultObject = new JSONObject(response.getResult());

                    // Convert JSON to Map
                    Gson gson = new Gson();
                    Type type = new TypeToken<Map<String, Boolean>>() {}.getType();
                    // Android's JSONObject.getString turns the nested object back into JSON text,
                    // which Gson then parses. For example, {"lectures":{"a1":true,"b2":false}}
                    // becomes a map with a1 to true and b2 to false.
                    result = gson.fromJson(resultObject.getString("lectures"), type);
                }
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }

        return result;
    }

    @Override
    protected void onPostExecute(Map<String, Boolean> verifiedLectures) {
        // Runs on the main thread and forwards null as well, so the callback must handle a failed
        // check.
        communicationService.onRequestCompleted(verifiedLectures);
    }
}
