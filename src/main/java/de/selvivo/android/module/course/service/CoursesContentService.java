/*
 * Fetches one course by its normalized title on a background thread, maps the JSON reply to a
 * Course, stores it in the local Realm database and hands the result to a callback on the UI
 * thread. doInBackground builds the request path from the format pattern passed to the
 * constructor, times the request and the mapping with Speed entries, and turns each outcome into a
 * Course carrying a ResponseStatusCode. A 401 reply, or a 200 reply with no body, logs the user
 * out through the injected ModuleMediator. The static updateData merges a parsed course into any
 * stored copy with the same uId and can also be called on its own.
 */
package de.selvivo.android.module.course.service;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.User;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;
import de.selvivo.android.utils.Timer;
import de.selvivo.android.utils.tracking.Speed;

import io.realm.Realm;

import javax.inject.Inject;
import javax.inject.Named;

public class CoursesContentService extends AsyncTask<String, Integer, Course> {
    private static final String LOG_TAG = CoursesContentService.class.getSimpleName();

    /**
     * Set by the application component during construction; used only to log the user out after an
     * unauthorized reply.
     */
    @Inject @Named("application") ModuleMediator moduleMediator;

    private final Activity context;
    private final String serviceUri;

    private CommunicationService<Course> communicationService;

    /**
     * Injection has to run here, before execute, because doInBackground reads moduleMediator on
     * the background thread.
     */
    public CoursesContentService(CommunicationService<Course> communicationService, final Activity context, final String serviceUri) {
        this.context = context;
        this.communicationService = communicationService;
        this.serviceUri = serviceUri;

        ((SelvivoApplication) SelvivoApplication.getInstance().getApplicationContext()).component().inject(this);
    }

    @Override
    protected Course doInBackground(String... strings) {
        // With no argument the title is empty, so the pattern is filled with an empty string.
        String normalizedTitle = (strings != null && strings.length > 0) ? strings[0] : "";

        // Default result: it stays NO_SERVER_RESPONSE when the request throws or returns null, and
        // also on a 401 or a 200 with no body, since those branches never replace it.
        Course course = new Course(ResponseStatusCode.NO_SERVER_RESPONSE);

        RequestResponse response = null;

        Speed speedExecuteCall = new Speed("Course Page", normalizedTitle, "server_request");
        Timer.getInstance().startFor(speedExecuteCall);

        try {
            // serviceUri is a format pattern whose first placeholder takes the title; a pattern
            // such as "course/%s.json" with "intro" gives "course/intro.json", which WSConfig then
            // turns into the full platform URI.
            String uriService = String.format(serviceUri, normalizedTitle);

            response = HttpConnectionProvider.getInstance()
                    .executeHttpGet(WSConfig.getApiRequestUriForPlatformBy(context, uriService));
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }

        // Stopped outside the try so the request timing ends even when the call threw.
        Timer.getInstance().stopFor(speedExecuteCall);

        // Mapping is timed only when a reply arrived.
        if (response != null) {
            Speed mappingCall = new Speed("Course Page", normalizedTitle, "mapping");
            Timer.getInstance().startFor(mappingCall);

            switch (response.getStatusCode()) {
                case 200 : {
                    String jsonResponse = response.getResult();

                    if (jsonResponse == null) {
                        Log.e(LOG_TAG, String.format("User - Not authorized. Title course: %s Status code: %s API reponse: %s", normalizedTitle, response.getStatusCode(), response.getResult()));

                        moduleMediator.logout(true);
                    } else {
                        try {
                            Gson gson = new GsonBuilder().create();

                            course = gson.fromJson(jsonResponse, Course.class);

                            // Gson returns null for an empty body; throwing here sends that case
                            // into the general catch below, which yields NO_CONTENT_ACCESSIBLE.
                            if (course == null) {
                                throw new NullPointerException();
                            }

                            // The stored result replaces the parsed one, so the callback gets the
                            // merged course rather than the raw JSON mapping.
                            course = updateData(course, true);
                            course.setRequestStatusCode(ResponseStatusCode.CONTENT_ACCESSIBLE);
                        } catch (JsonSyntaxException e) {
                            Log.e(LOG_TAG, "Can not parse the JSON response.", e);

                            // Malformed JSON is reported as
                            // NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED, distinct from other
                            // mapping failures.
                            course = new Course(ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED);
                        } catch (Exception e) {
                            Log.e(LOG_TAG, "Can not execute the service API call. ", e);

                            // The user id and name, or placeholders when nobody is logged in, go
                            // into the logged message together with the raw reply.
                            SelvivoApplication appInstance = SelvivoApplication.getInstance();
                            User currentUser = appInstance.getLoggedInUser();
                            String uid = currentUser != null ? currentUser.getUId() : "Unknown user";
                            String username = currentUser != null ? currentUser.getUsername() : "Unknown username";

                            Exception e1 = new Exception(String.format("An error has occur while requesting API. User ID: %s Username: %s. Normalized title: %s Course content and server response: %s",
                                    uid, username, normalizedTitle, jsonResponse), e);

                            Log.e(LOG_TAG, "Can not execute the service API call. " + e1.getMessage(), e);

                            course = new Course(ResponseStatusCode.NO_CONTENT_ACCESSIBLE);
                        }
                    }

                    break;
                }
                case 401 : {
                    Log.e(LOG_TAG, String.format("User - Not authorized. Title course: %s Status code: %s API reponse: %s", normalizedTitle, response.getStatusCode(), response.getResult()));

                    moduleMediator.logout(true);

                    break;
                }
                // Every status other than 200 and 401 is reported as NO_CONTENT_ACCESSIBLE.
                default : {
                    Log.e(LOG_TAG, String.format("User - No access. Title course: %s Status code: %s API reponse: %s", normalizedTitle, response.getStatusCode(), response.getResult()));
                    course = new Course(ResponseStatusCode.NO_CONTENT_ACCESSIBLE);

                    break;
                }
            }

            Timer.getInstance().stopFor(mappingCall);
        }

        return course;
    }

    /**
     * Runs on the UI thread; with no callback the result is dropped.
     */
    @Override
    protected void onPostExecute(Course course) {
        if (communicationService != null) {
            communicationService.onRequestCompleted(course);
        }
    }

    /**
     * Looks up the stored course with the same uId; if found, merges the new data into it inside a
     * transaction and returns a detached copy, otherwise inserts the given course when
     * insertIfNotExisting is true and returns that same object. Returns null when nothing is
     * stored and insertion is off. The Realm instance is closed on return, which is why a detached
     * copy rather than the managed object is handed back.
     */
    public static Course updateData(Course course, boolean insertIfNotExisting) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // One-element array because the transaction lambdas cannot assign a local variable.
            final Course[] storedCourse = new Course[1];

            Course localCourse = realm.where(Course.class).equalTo("uId", course.getUId()).findFirst();

            if (localCourse != null) {
                realm.executeTransaction(transactionRealm -> {
                    localCourse.update(realm, course);

                    realm.copyToRealmOrUpdate(localCourse);
                    storedCourse[0] = realm.copyFromRealm(localCourse);
                });
            } else if (insertIfNotExisting) {
                realm.executeTransaction(transactionRealm -> {
                    course.update(realm, course);

                    realm.copyToRealmOrUpdate(course);
                    storedCourse[0] = course;
                });
            }

            return storedCourse[0];
        }
    }
}
