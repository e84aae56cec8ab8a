/*
 * Download-status filter choices, each with a title resource, numeric id and optional request key;
 * getType maps an id back to its choice.
 */
package com.torberio.scoop.domain.model.filter

import unnamed.Strings

enum class StatusDownloadType(val title: Int, val id: Int, val keyParams: String?) {
    CONTINUE_READING(Strings.continue_reading, 0, "in-progress"),
    ALREADY_DOWNLOADED(Strings.sort_already_downloaded, 1, null),
    NOT_DOWNLOADED_YET(Strings.sort_not_downloaded_yet, 2, null);

    companion object {
        fun getType(id: Int): StatusDownloadType {
            // An unknown id, e.g. 7, gives ALREADY_DOWNLOADED.
            return entries.firstOrNull { it.id == id } ?: ALREADY_DOWNLOADED
        }
    }
}
