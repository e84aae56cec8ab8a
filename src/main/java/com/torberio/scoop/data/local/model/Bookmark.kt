/*
 * Realm model for a bookmark, with an optional creation date and page, plus two constant key
 * strings.
 */
package com.torberio.scoop.data.local.model

import io.realm.RealmObject
import java.util.Date

open class Bookmark : RealmObject() {
    var created: Date? = null

    var page: Int? = null

    companion object {
        const val CREATED = "bookmark.created"
        const val PAGE = "bookmark.page"
    }
}
