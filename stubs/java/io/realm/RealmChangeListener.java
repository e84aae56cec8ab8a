// Stand-in for Realm's io.realm.RealmChangeListener (realm-android-library): told after a
// committed transaction, on its own looper thread.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
