/*
 * Realm model wrapping one offer id, stored in LibraryItem's offers list.
 */
package com.torberio.scoop.data.local.model

import io.realm.RealmObject

open class Offers : RealmObject() {
    var id: Long = 0
}
