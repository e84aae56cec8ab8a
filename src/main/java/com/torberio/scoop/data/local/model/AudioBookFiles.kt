/*
 * Realm model for one audiobook file, keyed by its path, with item, chapter and index.
 */
package com.torberio.scoop.data.local.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AudioBookFiles : RealmObject() {
    var itemId: Long = 0
    var chapter: Int = 0
    @PrimaryKey
    var filePath: String = ""
    var index: Int = 0
}
