/*
 * Checks on a background thread whether bonus content may be granted, then hands the answer to a
 * CommunicationService on the UI thread. doInBackground issues one blocking GET through
 * HttpConnectionProvider and reads the JSON "status" field. onPostExecute passes the resulting
 * Boolean to the callback, so the callback must tolerate false for every kind of failure.
 */
package de.selvivo.android.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.provider.IHTTPConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import org.json.JSONObject;

import java.net.HttpURLConnection;

@Deprecated
public class GrantAccessService extends AsyncTask<Void, Void, Boolean> {

    private final String LOG_TAG = GrantAccessService.class.getSimpleName();
    private final Context context;
    private final CommunicationService<Boolean> communicationService;

    public GrantAccessService(CommunicationService<Boolean> communicationService, Context context) {
        this.context = context;
        this.communicationService = communicationService;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return isBonusContentAvailable(context);
    }

    /**
     * Returns true only when the GET answers 200 and the JSON body has "status" equal to "OK". No
     * network (a null response), any other status, a missing field, malformed JSON or any
     * exception all leave the result false.
     */
    private Boolean isBonusContentAvailable(Context context) {
        Boolean result = false;
        try {
            IHTTPConnectionProvider provider = HttpConnectionProvider.getInstance();
            String serviceUri = "grant-access.json?campaign=t-mobile";
            // WSConfig turns the relative service path and its query into the full request URI
            // used for the GET.
            RequestResponse response = provider.executeHttpGet(WSConfig.getApiRequestUriForPlatformBy(context, serviceUri));
            if (response != null) {
                if (response.getStatusCode() == HttpURLConnection.HTTP_OK) {
                    JSONObject responseVal = new JSONObject(response.getResult());
                    Log.d(LOG_TAG, "response:" + responseVal);
                    if (responseVal.has("status")) {
                        String resultvalue = responseVal.getString("status");
                        // Only the exact, case-sensitive string "OK" grants access, so a body such
                        // as {"status":"ok"} still yields false.
                        switch (resultvalue) {
                            case "OK":
                                result = true;
                                break;
                        }
                    }
                } else {
                    Log.e(LOG_TAG, "Can not execute the GET request." + response.getResult());
                    result = false;
                }
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the POST request LogoutService.", e);
        }
        return result;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // AsyncTask runs this on the UI thread after doInBackground finishes, so the callback can
        // update views directly.
        communicationService.onRequestCompleted(result);
    }
}
