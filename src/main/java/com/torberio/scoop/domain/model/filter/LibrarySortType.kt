package com.torberio.scoop.domain.model.filter

import unnamed.StringResources

enum class LibrarySortType(val title: Int, val id: Int,val keyParams:String) {
    LATEST_ACTIVITY(StringResources.sort_latest_activity, 0,"activity"),
    TITLE(StringResources.sort_name, 1, "title"),
    AUTHOR(StringResources.sort_author, 2,"author"),
    NEWEST_CONTENT(StringResources.sort_newest_content, 3,"added");


    companion object {
        /**
         * Any id that matches no entry falls back to TITLE instead of throwing.
         */
        fun getType(id: Int) = LibrarySortType.entries.find { it.id == id } ?: TITLE
    }
}
