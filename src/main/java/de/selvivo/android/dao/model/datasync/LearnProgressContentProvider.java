/*
 * Content provider for the learn-progress authority that holds no data itself. onCreate
 * initialises Realm so later calls can open the default instance. query accepts only the root and
 * numeric-id paths, briefly opens Realm, and returns no cursor. insert, update and delete write
 * nothing: they only notify observers registered on the given URI. getType returns null for every
 * URI.
 */
package de.selvivo.android.dao.model.datasync;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import io.realm.Realm;

public class LearnProgressContentProvider extends ContentProvider {

    private static final String TAG = LearnProgressContentProvider.class.getSimpleName();

    // used for the UriMatcher
    private static final int LEARNPROGRESS_DIR = 0;
    private static final int LEARNPROGRESS_ID = 1;
    private static final int TASKS = 100;
    private static final int TASKS_WITH_ID = 101;
    private static final String AUTHORITY = "de.selvivo.android.provider";

    /**
     * Root URI of the authority; clients can observe it to receive the change notifications sent
     * below.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/");

    private static final UriMatcher sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        // The empty path maps to the directory code and "/#" to the single-id code; any other path
        // matches as NO_MATCH, which query rejects.
        sUriMatcher.addURI(AUTHORITY, "", LEARNPROGRESS_DIR);
        sUriMatcher.addURI(AUTHORITY, "/#", LEARNPROGRESS_ID);
    }

    public LearnProgressContentProvider() {
    }

    @Override
    public boolean onCreate() {
        // Realm.init has to run before Realm.getDefaultInstance() in query, and the platform calls
        // onCreate before any query reaches this provider.
        Realm.init(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {

        int matchedId = sUriMatcher.match(uri);

        Realm realm = Realm.getDefaultInstance();

        // Only LEARNPROGRESS_DIR and LEARNPROGRESS_ID pass. Any other match code, including
        // NO_MATCH, throws. The instance is closed on both paths, so none is left open.
        switch (matchedId) {
            case LEARNPROGRESS_DIR:
            case LEARNPROGRESS_ID:
                break;
            default:
                realm.close();
                throw new UnsupportedOperationException("Unknown uri: " + uri);

        }

        realm.close();
        return null;
    }

    /**
     * Nothing is stored; the URI is returned as given after observers are notified.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        getContext().getContentResolver().notifyChange(uri, null);
        return uri;
    }

    /**
     * Reports 0 affected rows; update behaves the same way.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        getContext().getContentResolver().notifyChange(uri, null);
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        getContext().getContentResolver().notifyChange(uri, null);
        return 0;
    }
}
