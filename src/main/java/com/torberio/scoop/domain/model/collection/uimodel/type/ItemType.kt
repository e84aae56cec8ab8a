/*
 * Enumerates three item kinds, each pairing a lookup key with an Int title taken from Strings and
 * a path segment.
 */
package com.torberio.scoop.domain.model.collection.uimodel.type

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.Strings

@Parcelize
enum class ItemType(
    val type : String,
    val title : Int,
    val pathUrl : String
) : Parcelable {
    BOOK (
        "book",
        Strings.book,
        "ebooks"),
    MAGAZINE(
        "magazine",
        Strings.magazine,
        "magazines"),
    NEWSPAPER(
        "newspaper",
        Strings.newspaper,
        "newspaper");

    companion object {

        // Falls back to BOOK when no entry matches the given type
        fun getType(value: String): ItemType {
            // For example, "magazine" yields MAGAZINE, but "ebooks" or "Book" reach BOOK only
            // through the fallback, since matching is exact and compares type alone.
            return ItemType.entries.firstOrNull { it.type == value } ?: BOOK
        }
    }
}
