/*
 * Realm model for one audiobook track, keyed by uniqueId, holding item, chapter, size and duration
 * strings, titles, path and download status.
 */
package com.torberio.scoop.data.local.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AudioBookItem : RealmObject() {
    @PrimaryKey
    var uniqueId: String = ""
    var itemId: Long = 0
    var chapter: Int = 0
    var fileSize: String = ""
    var fileDuration: String = ""
    var subtitle: String = ""
    var title: String = ""
    var filePath: String = ""
    var downloadStatus: Int = 0
}
