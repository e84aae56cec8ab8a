/*
 * Lists the library sort choices, each holding a display string resource, a numeric id and a key
 * string.
 */
package com.torberio.scoop.domain.model.filter

import unnamed.Strings

enum class LibrarySortType(val title: Int, val id: Int,val keyParams:String) {
    LATEST_ACTIVITY(Strings.sort_latest_activity, 0,"activity"),
    TITLE(Strings.sort_name, 1, "title"),
    AUTHOR(Strings.sort_author, 2,"author"),
    NEWEST_CONTENT(Strings.sort_newest_content, 3,"added");


    companion object {
        /**
         * Unknown ids, such as 7, fall back to TITLE instead of null.
         */
        fun getType(id: Int) = LibrarySortType.entries.find { it.id == id } ?: TITLE
    }
}
