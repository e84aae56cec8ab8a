/*
 * Realm-stored bookmark record: source URL, zero-based page, optional date and a selectors string.
 */
package com.torberio.scoop.presentation.telnetroReader.bookmarks

import io.realm.RealmObject
import java.util.Date

open class BookmarkTelnetro : RealmObject() {
      var sourceUrl: String = ""
      var page: Int = 0
      var date: Date? = null
      var selectors: String = ""
}
