// Stand-in for Realm's io.realm.DynamicRealm (realm-android-library), for compiling migrations
// only: Realm hands one to a migration when the stored schema is older, which the in-memory
// store (see Realm) never has, so no instance is ever made.
package io.realm;

public abstract class DynamicRealm {
    public abstract RealmSchema getSchema();

    public abstract DynamicRealmObject createObject(String className);
}
