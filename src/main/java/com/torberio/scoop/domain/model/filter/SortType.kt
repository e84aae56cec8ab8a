/*
 * Lists the sort orders, each with a string resource title, a numeric id and a key string.
 */
package com.torberio.scoop.domain.model.filter

import androidx.annotation.StringRes
import com.torberio.scoop.domain.R

enum class SortType(
    @StringRes val title: Int,
    val id: Int,
    val keyParams: String
) {
    RECENT_ACTIVITY(R.string.sort_new_activity, 0, "activity"),
    NAME(R.string.sort_name, 1, "title"),
    AUTHOR(R.string.sort_author, 2, "author"),
    JUST_ADDED(R.string.sort_just_added, 3, "added");

    companion object {
        /**
         * An unknown id falls back to NAME, so getType(9) returns NAME.
         */
        fun getType(id: Int): SortType {
            return entries.find { it.id == id } ?: NAME
        }
    }
}
