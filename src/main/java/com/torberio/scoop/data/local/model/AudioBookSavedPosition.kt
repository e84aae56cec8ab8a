/*
 * Realm model holding one saved chapter and track position per itemId key.
 */
package com.torberio.scoop.data.local.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AudioBookSavedPosition : RealmObject() {
    @PrimaryKey
    var itemId: Long = 0
    var chapter: Int = 0
    var positionTrack: Int = 0
}
