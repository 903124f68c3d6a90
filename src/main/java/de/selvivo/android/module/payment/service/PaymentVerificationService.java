/*
 * Sends a purchase for server-side verification on a background thread and passes the resulting
 * transaction id back on the main thread. doInBackground adds a security token to the caller's
 * payment map and posts it to the platform's purchase/verify.json endpoint. A transactionId is
 * read only from a 200 response; other status codes are stored in the injected preferences, and a
 * missing response stores 999. Whenever no non-negative id is obtained, a copy of the payment data
 * with extra diagnostic entries is reported to Crashlytics. onPostExecute then hands the id,
 * possibly null, to the CommunicationService.
 */
package de.selvivo.android.module.payment.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.gson.JsonSyntaxException;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.module.course.download.LecturesVerifyService;
import de.selvivo.android.module.payment.controller.PaymentController;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.utils.AppSharedPreferences;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The single parameter map is the request body, progress values are never published, and the
 * Integer result is the transaction id or null.
 */
public class PaymentVerificationService extends AsyncTask<Map<String, Object>, Integer, Integer> {

    private static final String LOG_TAG = PaymentVerificationService.class.getSimpleName();

    private final Context context;
    /**
     * Receives the transaction id in onPostExecute, on the main thread.
     */
    private final CommunicationService<Integer> communicationService;

    /**
     * Filled by the application component inside the constructor; holds the status code of the
     * last failed verification.
     */
    @Inject
    public AppSharedPreferences preferences;


    /**
     * Injection runs here rather than in a lifecycle callback, so preferences is already set
     * before execute() can start doInBackground; SelvivoApplication.getInstance() must be
     * available by then.
     */
    public PaymentVerificationService(CommunicationService<Integer> communicationService, Context context){

        this.communicationService = communicationService;
        this.context = context;

        // Initiate injections
        ((SelvivoApplication) SelvivoApplication.getInstance().getApplicationContext()).component().inject(this);

    }


    /**
     * Only params[0] is read, and that map is modified in place, so the caller's map gains the
     * securityToken entry.
     */
    @Override
    protected Integer doInBackground(Map<String, Object>... params) {

        Integer transactionId = null, statusCode;
        Map<String, Object> paymentResponse = params[0];
        String receivedData;
        RequestResponse result = null;
        JSONObject jsonResponse;
        // The copy is taken before the token is added and collects the status entries below,
        // forming the message of the failure report.
        Map<String, Object> paymentVerificationData = new HashMap<>(paymentResponse);


        // Add PRIVATE SALT of the APPLICATION to string and generate token
        String generatedSecurityToken = LecturesVerifyService.getSecurityToken("SECURITY_SALT_PLACEHOLDER");

        // Add this new token to "paymentResponse"-param
        paymentResponse.put("securityToken", generatedSecurityToken);
        paymentVerificationData.put("Token with PRIVATE SALT of the APPLICATION", generatedSecurityToken);



        // Any exception from the POST is only logged, leaving result null so the 999 branch below
        // runs.
        try {
            Log.d(LOG_TAG, "Payment data:" + paymentResponse.keySet());
            result = HttpConnectionProvider.getInstance().executeHttpPost(
                    WSConfig.getApiRequestUriForPlatformBy(context, "purchase/verify.json"),
                    paymentResponse
            );
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not get the service response", e);
        }
        if(result != null) {
            receivedData  = result.getResult();
            statusCode = result.getStatusCode();
            switch (statusCode) {
                // A 200 response without a transactionId key, or without a body, leaves the id
                // null, which later triggers the failure report; the user trial action starts only
                // when the key is present.
                case HttpURLConnection.HTTP_OK:
                    if(receivedData != null) {
                        try {
                            jsonResponse = new JSONObject(receivedData);
                            if (jsonResponse.has("transactionId")) {
                                transactionId = (Integer) jsonResponse.get("transactionId");
                                ApiService.startActionUserTrial(context);
                            }
                        } catch (JSONException e) {
                            // A malformed body is logged locally and also sent to Crashlytics with
                            // the raw body in the message.
                            Log.e(LOG_TAG, "Can not retrieve the transaction id", e);
                            Crashlytics.logException(new JsonSyntaxException(String.format(Locale.US, "Can not parse the server response %s as JSON:",
                                    receivedData), e));

                        }
                    }
                    break;
                // Each recognised error code is stored in the diagnostic copy and in preferences,
                // and the returned id stays null.
                case HttpURLConnection.HTTP_UNAUTHORIZED:
                    paymentVerificationData.put("status_code", HttpURLConnection.HTTP_UNAUTHORIZED);
                    preferences.setFailedPaymentStatusCode(HttpURLConnection.HTTP_UNAUTHORIZED);
                    Log.e(LOG_TAG, "User not logged in");
                    break;
                case HttpURLConnection.HTTP_FORBIDDEN:
                    paymentVerificationData.put("status_code", HttpURLConnection.HTTP_FORBIDDEN);
                    preferences.setFailedPaymentStatusCode(HttpURLConnection.HTTP_FORBIDDEN);
                    // A 403 body may carry a securityToken from the server, which is added to the
                    // diagnostic copy; parse errors here are only logged.
                    if(receivedData != null) {
                        try {
                            jsonResponse = new JSONObject(receivedData);

                            generatedSecurityToken = getSecurityToken(jsonResponse);
                            paymentVerificationData.put("Received security token from SERVER", generatedSecurityToken);
                        } catch (JSONException e) {
                            Log.e(LOG_TAG, "Can not retrieve the security token", e);
                        }
                    }
                    Log.e(LOG_TAG, "403 Forbidden. Can not verify the payment process.");
                    break;
                case HttpURLConnection.HTTP_INTERNAL_ERROR:
                    paymentVerificationData.put("status_code", HttpURLConnection.HTTP_INTERNAL_ERROR);
                    preferences.setFailedPaymentStatusCode(HttpURLConnection.HTTP_INTERNAL_ERROR);
                    Log.e(LOG_TAG, "Internal server error");
                    break;
                case HttpURLConnection.HTTP_GATEWAY_TIMEOUT:
                    paymentVerificationData.put("status_code", HttpURLConnection.HTTP_GATEWAY_TIMEOUT);
                    preferences.setFailedPaymentStatusCode(HttpURLConnection.HTTP_GATEWAY_TIMEOUT);
                    Log.e(LOG_TAG, "Timeout");
                    paymentResponse.put("status_code",
                            result.getStatusCode());
                    preferences.setFailedPaymentStatusCode(result.getStatusCode());
                    break;
                case HttpURLConnection.HTTP_NOT_FOUND:
                    paymentVerificationData.put("status_code", HttpURLConnection.HTTP_NOT_FOUND);
                    preferences.setFailedPaymentStatusCode(HttpURLConnection.HTTP_NOT_FOUND);
                    Log.e(LOG_TAG, "Not found page");
                    break;
                default:
                    paymentResponse.put("status_code",
                            result.getStatusCode());
                    preferences.setFailedPaymentStatusCode(result.getStatusCode());
                    break;
            }
        }else{
            // 999 is used for the case where no response object exists at all, as distinct from
            // any HTTP status.
            preferences.setFailedPaymentStatusCode(999);

        }

        // A negative id also counts as a failure for reporting but is still returned unchanged;
        // for example, a server id of -1 is reported and -1 reaches onRequestCompleted.
        if (transactionId == null || transactionId < 0) {
            logFailedPayment(paymentVerificationData);
        }

        return transactionId;
    }

    /**
     * Returns null when the key is absent, so callers see null for both a missing token and no
     * token.
     */
    private String getSecurityToken(final JSONObject response) throws JSONException {
        String result = null;
        if (response.has("securityToken")) {
            result = (String) response.get("securityToken");
        }
        return result;
    }

    /**
     * The map's toString() becomes the exception message, so every key and value in it appears in
     * the crash report.
     */
    private void logFailedPayment(final Map<String, Object> paymentResponse) {
        Crashlytics.logException(new PaymentController.CannotProcessPaymentException(paymentResponse.toString()));
    }


    @Override
    protected void onPostExecute(Integer transactionId) {
        this.communicationService.onRequestCompleted(transactionId);
    }
}
