// Stand-in for Realm's io.realm.RealmResults (realm-android-library): the managed objects a query
// found in the in-memory store (see Realm). A listener added on a looper thread gets the results
// again, re-queried, after each committed transaction.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Because it is an ArrayList, these results accept add, remove and clear, which Realm's
 * RealmResults refuse with UnsupportedOperationException; such a change alters only this list, not
 * the store.
 */
public class RealmResults<E> extends ArrayList<E> implements OrderedRealmCollection<E> {
    private final Realm realm;
    private final RealmQuery<?> query;
    private final Map<RealmChangeListener<RealmResults<E>>, Runnable> listeners = new HashMap<>();

    RealmResults(Realm realm, RealmQuery<?> query, java.util.List<E> rows) {
        super(rows);
        this.realm = realm;
        this.query = query;
    }

    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        boolean any = !isEmpty();
        for (E row : this) {
            if (((RealmObject) row).store != null) {
                realm.store.remove((RealmObject) row);
            }
        }
        clear();
        return any;
    }

    public boolean setInt(String fieldName, int value) {
        realm.checkInTransaction();
        for (E row : this) {
            Field field = Store.field(row.getClass(), fieldName);
            Store.set(field, row, field.getType() == long.class || field.getType() == Long.class ? (Object) (long) value : value);
        }
        return true;
    }

    @Override
    public boolean isManaged() {
        return true;
    }

    @Override
    public boolean isValid() {
        return !realm.isClosed();
    }

    @SuppressWarnings("unchecked")
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.put(listener, realm.store.listen(() -> {
            if (isValid()) {
                clear();
                addAll((java.util.List<E>) query.rows());
                listener.onChange(this);
            }
        }));
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        Runnable posted = listeners.remove(listener);
        if (posted != null) {
            realm.store.unlisten(posted);
        }
    }
}
