/*
 * Runs one scan from camera to results. takePhoto checks the daily limit and the connection, then
 * starts the camera with a file URI to write into; onActivityResult counts the scan and starts the
 * upload through ApiService. Answers arrive as EventBus events on the main thread. An error, or a
 * phrases answer without entities, goes straight to showResults, while a phrases answer with
 * entities is only stored until a SearchResultsEvent comes. showResults opens
 * ScanSearchResultsActivity with the stored phrases and finishes this screen.
 */
package de.selvivo.android.module.bookmatcher;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.dao.model.bookmatcher.PhrasesResponse;
import de.selvivo.android.module.search.entities.SearchResult;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.PhrasesFromScannedPhotoErrorEvent;
import de.selvivo.android.service.api.events.PhrasesFromScannedPhotoResponseEvent;
import de.selvivo.android.service.api.events.SearchResultsEvent;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FileUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Takes a photo of a book page with the device camera, uploads it and opens the lectures found for
 * the phrases recognised on the page. Users without access may scan a limited number of pages per
 * day.
 */
public class ScanPageActivity extends RequestedOrientationActivity {

    private static final int REQUEST_IMAGE_CAPTURE = 1;
    /**
     * Saved-state key for photoUri, which onActivityResult needs even if the activity was
     * recreated while the camera was in front.
     */
    private static final String STATE_PHOTO_URI = "photo_uri";

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences preferences;

    private View progressView;
    private View noConnectionView;

    private Uri photoUri;
    private PhrasesResponse phrasesResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_page);
        ((SelvivoApplication) getApplication()).component().inject(this);
        // Registered until onDestroy, so events posted while the activity is stopped still reach
        // it.
        EventBus.getDefault().register(this);

        progressView = findViewById(R.id.progress_view);
        noConnectionView = findViewById(R.id.no_internet_connection);
        // Tapping the offline view retries takePhoto, which checks the limit and the connection
        // again.
        noConnectionView.setOnClickListener(view -> takePhoto());

        application.trackView("Page View: Bookmatcher - Scan Page");

        // The camera is started only on first creation; after recreation its result still arrives,
        // and it uses the restored URI.
        if (savedInstanceState == null) {
            takePhoto();
        } else {
            photoUri = savedInstanceState.getParcelable(STATE_PHOTO_URI);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_PHOTO_URI, photoUri);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void takePhoto() {
        String userUid = application.getLoggedInUser().getUId();
        // Blocked only when both hold: the counter has reached SCAN_COUNT_LIMIT and the user has
        // no access. A user with access passes at any count.
        if (preferences.getScanCounter(userUid) >= BookListAdapter.SCAN_COUNT_LIMIT && !preferences.hasUserAccess(userUid)) {
            startActivity(new Intent(this, ScanLimitReachedTransparentActivity.class));
            // Finishing here means Back from the limit screen does not return to this activity.
            finish();
            return;
        }

        // Offline, the retry view is shown and the activity stays open without starting the
        // camera.
        if (!application.isConnected()) {
            noConnectionView.setVisibility(View.VISIBLE);
            return;
        }
        noConnectionView.setVisibility(View.GONE);

        // Each attempt creates a new file, and photoUri points to it.
        photoUri = FileUtils.createImageFileAndGetUri(this);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // Lets the camera app write the photo to this URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_IMAGE_CAPTURE) {
            return;
        }

        // A cancelled capture, or a lost URI, finishes without counting a scan.
        if (resultCode == RESULT_OK && photoUri != null) {
            progressView.setVisibility(View.VISIBLE);
            // Counted before the upload, so a scan whose upload later fails still counts toward
            // the limit.
            preferences.increaseScanCounter(application.getLoggedInUser().getUId());
            ApiService.startActionUploadScannedPhotoAndGetPhrases(this, photoUri);
        } else {
            finish();
        }
    }

    /**
     * Without phrases no lecture search follows, so the empty result is shown at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhrasesReceived(PhrasesFromScannedPhotoResponseEvent event) {
        // Stored even when it has entities, because showResults passes it along with the later
        // search results.
        phrasesResponse = event.getResponse();
        // A null response, a null entity list and an empty entity list all lead to an empty
        // result.
        if (phrasesResponse == null || phrasesResponse.getEntities() == null || phrasesResponse.getEntities().isEmpty()) {
            showResults(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchResultsReceived(SearchResultsEvent event) {
        showResults(event.getResult());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanError(PhrasesFromScannedPhotoErrorEvent event) {
        // On error the phrases field keeps whatever it held before, possibly null.
        showResults(null);
    }

    /**
     * A null searchResult stands for no lectures found; the result screen also receives
     * phrasesResponse, which may be null.
     */
    private void showResults(SearchResult searchResult) {
        startActivity(ScanSearchResultsActivity.createIntent(this, searchResult, phrasesResponse));
        finish();
    }
}
