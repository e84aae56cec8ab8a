// Stand-in for Realm's io.realm.RealmList (realm-android-library): a list field of a Realm model.
// The store keeps the lists of its objects as plain lists of managed objects, so a RealmList
// is always in Realm's unmanaged mode and has no change listeners, as in Realm.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> implements OrderedRealmCollection<E> {
    @Override
    public boolean isManaged() {
        return false;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    public void addChangeListener(RealmChangeListener<RealmList<E>> listener) {
        throw new UnsupportedOperationException("This method is only available in managed mode.");
    }

    public void removeChangeListener(RealmChangeListener<RealmList<E>> listener) {
        throw new UnsupportedOperationException("This method is only available in managed mode.");
    }
}
