// Stand-in for Realm's io.realm.OrderedRealmCollection (realm-android-library): the list view of
// query results and Realm lists, with the members this project calls.
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
    boolean isManaged();

    boolean isValid();
}
