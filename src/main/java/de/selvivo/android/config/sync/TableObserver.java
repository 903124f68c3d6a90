package de.selvivo.android.config.sync;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

/**
 * Observes SyncAdapter.CONTENT_URI: every reported local change asks for a sync, so the change
 * is uploaded.
 */
public class TableObserver extends ContentObserver {

    public TableObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange) {
        onChange(selfChange, null);
    }

    @Override
    public void onChange(boolean selfChange, Uri changeUri) {
        SyncUtils.TriggerRefresh();
    }
}
