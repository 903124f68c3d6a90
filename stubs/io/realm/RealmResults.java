// Stand-in for Realm's io.realm.RealmResults: a read-only list that re-runs its query against the store when the reading thread may see new data.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

public class RealmResults<E> extends AbstractList<E> {

    private final RealmStore store;
    private final Supplier<List<E>> query;
    private List<E> snapshot;
    private int snapshotView;

    RealmResults(RealmStore store, Supplier<List<E>> query) {
        this.store = store;
        this.query = query;
    }

    @Override
    public E get(int index) {
        return results().get(index);
    }

    @Override
    public int size() {
        return results().size();
    }

    /** Iterates over the results as they are when iteration starts. */
    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(results()).iterator();
    }

    public E first() {
        List<E> results = results();
        if (results.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return results.get(0);
    }

    /**
     * On a looper thread, as with Realm's auto-refresh, other threads' writes show from the
     * looper's next message on, so the results stay the same while one message (a layout pass,
     * say) is handled; the thread's own writes and a refresh show at once. Elsewhere each read
     * re-runs the query.
     */
    private List<E> results() {
        Looper looper = Looper.myLooper();
        if (looper == null || Thread.holdsLock(store)) {
            return query.get();
        }
        if (snapshot == null) {
            new Handler(looper).post(() -> snapshot = null);
        }
        int view = RealmStore.viewOfThisThread();
        if (snapshot == null || snapshotView != view) {
            snapshot = query.get();
            snapshotView = view;
        }
        return snapshot;
    }
}
