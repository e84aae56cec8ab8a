// Stand-in for Realm's io.realm.RealmObject (realm-android-library): the base of the project's
// Realm models. An object is managed while the in-memory store (see Realm) holds it.
package io.realm;

public abstract class RealmObject implements RealmModel {
    transient Store store;
    transient boolean deleted;

    public final void deleteFromRealm() {
        if (store == null) {
            throw deleted
                    ? new IllegalStateException("Object malformed: missing object in Realm.")
                    : new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.checkWriting();
        store.remove(this);
    }
}
