// Stand-in for Realm's io.realm.RealmMigration (realm-android-library). Realm runs a migration
// only when the stored schema is older than the configuration's; the in-memory store (see Realm)
// starts empty in each process, so it never has an older schema and never calls one.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
