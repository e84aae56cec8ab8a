// Stand-in for Realm's io.realm.RealmModel (realm-android-library): the marker type of Realm models.
package io.realm;

public interface RealmModel {
}
