// Stand-in for Realm's io.realm.RealmList: an ArrayList; once it belongs to a stored object, added objects are stored too.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmList<E> extends ArrayList<E> {

    /** Set when the list belongs to a stored object. */
    transient RealmStore store;

    public RealmList() {
    }

    /** Deletes the stored objects in the list from their store, then empties the list. */
    public boolean deleteAllFromRealm() {
        boolean deleted = !isEmpty();
        for (E element : new ArrayList<>(this)) {
            if (element instanceof RealmObject) {
                ((RealmObject) element).deleteFromRealm();
            }
        }
        clear();
        return deleted;
    }

    @Override
    public boolean add(E element) {
        return super.add(managed(element));
    }

    @Override
    public void add(int index, E element) {
        super.add(index, managed(element));
    }

    @Override
    public E set(int index, E element) {
        return super.set(index, managed(element));
    }

    @Override
    public boolean addAll(Collection<? extends E> elements) {
        return super.addAll(managed(elements));
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> elements) {
        return super.addAll(index, managed(elements));
    }

    @SuppressWarnings("unchecked")
    private E managed(E element) {
        if (store != null && element instanceof RealmObject && ((RealmObject) element).store != store) {
            return (E) store.copyToRealmOrUpdate((RealmObject) element);
        }
        return element;
    }

    private Collection<? extends E> managed(Collection<? extends E> elements) {
        if (store == null) {
            return elements;
        }
        ArrayList<E> stored = new ArrayList<>();
        for (E element : elements) {
            stored.add(managed(element));
        }
        return stored;
    }
}
