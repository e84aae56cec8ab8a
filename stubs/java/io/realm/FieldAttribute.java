// Stand-in for Realm's io.realm.FieldAttribute (realm-android-library), for compiling migrations
// only (see DynamicRealm).
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY
}
