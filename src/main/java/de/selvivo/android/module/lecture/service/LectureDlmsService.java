/*
 * Fetches a lecture's learn materials from the lectures/{uid}/dlms endpoint in the background and
 * writes them to Realm as that lecture's new material list. Afterwards it reports completion to an
 * optional callback on the main thread. Request, parse and storage errors are logged rather than
 * thrown. The callback receives null in every case, so any data has to be read from Realm.
 */
package de.selvivo.android.module.lecture.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.LearnMaterial;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import io.realm.Realm;
import io.realm.RealmList;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * The Dlms service class is used to get and process the learn materials from server.
 */

public class LectureDlmsService extends AsyncTask<String, Void, Void> {

    private static final String LOG_TAG = LectureDlmsService.class.getSimpleName();

    private final Context context;
    private CommunicationService<Void> communicationService;

    public LectureDlmsService(CommunicationService<Void> communicationService,
                              Context context) {
        this.context = context;
        this.communicationService = communicationService;
    }

    @Override
    protected Void doInBackground(String... params) {
        RequestResponse serverResponse = null;
        // A missing or empty argument list leaves the uid empty, giving the path lectures//dlms.
        String lectureUid = params != null && params.length > 0 ? params[0] : "" ;

        try {
            serverResponse = HttpConnectionProvider.getInstance()
                    .executeHttpGet(WSConfig.getApiRequestUriForPlatformBy(context, String.format(Locale.US, "lectures/%s/dlms", lectureUid)));
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Can not execute the API Call.", ex);
        }

        if (serverResponse != null) {
            String apiResult = serverResponse.getResult();
            // Any status other than 200, or a 200 with a null body, is logged together with the
            // uid and the server's reply.
            if (serverResponse.getStatusCode() == HttpURLConnection.HTTP_OK && apiResult != null) {
                try {
                    // Determine it the result is a JSON object or an error message.
                    JSONObject jsonResponse = new JSONObject(apiResult);
                    // Text that is not a JSON object throws JSONException, which falls to the
                    // generic handler; a body without a dlms key stores nothing.
                    if (jsonResponse.has("dlms")) {
                        Gson gson = new Gson();
                        List<LearnMaterial> dlms = gson.fromJson(jsonResponse.get("dlms").toString(),
                                new TypeToken<List<LearnMaterial>>(){}.getType());

                        if (dlms != null) {
                            // Process the learn materials.
                            insertOrReplace(dlms, lectureUid);
                        }
                    }
                }
                catch(JsonSyntaxException jse) {
                    Log.e(LOG_TAG, "Can not parse the JSON response.", jse);
                }
                catch(Exception e){
                    Log.e(LOG_TAG, "Can not execute the service API call. " + e.getMessage(), e);
                }
            }
            else {
                Log.e(LOG_TAG, String.format(Locale.US, "User - No access. Title course: %s Status code: %s API reponse: %s", lectureUid, serverResponse.getStatusCode(), serverResponse.getResult()));
            }
        }

        return null;
    }

    private void insertOrReplace(final List<LearnMaterial> learnMaterials, final String lectureUid) {
        try (Realm realm = Realm.getDefaultInstance()) {
            final Lecture lecture = Lecture.getLecture(realm, lectureUid);

            // The whole replacement runs in one transaction; if the block throws, Realm cancels it
            // and the old materials stay.
            realm.executeTransaction(new Realm.Transaction() {

                @Override
                public void execute(Realm realm) {
                    // The old materials are deleted as database objects before the new ones are
                    // copied in, so the lecture keeps no entries the server no longer sends.
                    lecture.getLearnMaterials().deleteAllFromRealm();

                    RealmList<LearnMaterial> newDlms = new RealmList<>();
                    for (LearnMaterial dlm : learnMaterials) {
                        // copyToRealmOrUpdate inserts a material or overwrites the stored one with
                        // the same primary key and returns the managed copy, which is what the
                        // list must hold.
                        newDlms.add(realm.copyToRealmOrUpdate(dlm));
                    }
                    lecture.setLearnMaterials(newDlms);
                }
            });
        }
    }

    /**
     * After the API call completes run the callback method.
     *
     * @param result The result parameter is the one passed by the doInBackground method of the AsyncTask class.
     */
    @Override
    protected void onPostExecute(Void result) {
        // The null check lets the task run without a listener; the callback gets null because the
        // task returns no data.
        if (communicationService != null){
            communicationService.onRequestCompleted(null); // There is no Data Object available to be processed.
        }
    }
}
