// Stand-in for Realm's io.realm.DynamicRealmObject (realm-android-library), for compiling
// migrations only (see DynamicRealm): no instance is ever made.
package io.realm;

public abstract class DynamicRealmObject {
    public abstract int getInt(String fieldName);

    public abstract long getLong(String fieldName);

    public abstract void setLong(String fieldName, long value);

    public abstract RealmList<DynamicRealmObject> getList(String fieldName);
}
