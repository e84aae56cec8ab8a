// Stand-in for Realm's io.realm.RealmSchema (realm-android-library), for compiling migrations
// only (see DynamicRealm): no instance is ever made.
package io.realm;

public abstract class RealmSchema {
    public abstract RealmObjectSchema create(String className);

    public abstract RealmObjectSchema get(String className);
}
