// Stand-in for Realm's io.realm.RealmResults: a read-only list that re-runs its query against the store on each read.
package io.realm;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

public class RealmResults<E> extends AbstractList<E> {

    private final Supplier<List<E>> query;

    RealmResults(Supplier<List<E>> query) {
        this.query = query;
    }

    @Override
    public E get(int index) {
        return query.get().get(index);
    }

    @Override
    public int size() {
        return query.get().size();
    }

    /** Iterates over the results as they are when iteration starts. */
    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(query.get()).iterator();
    }

    public E first() {
        List<E> results = query.get();
        if (results.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return results.get(0);
    }
}
