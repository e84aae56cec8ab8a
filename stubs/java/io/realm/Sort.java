// Stand-in for Realm's io.realm.Sort (realm-android-library): the order of a sorted query.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
