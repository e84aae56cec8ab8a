/*
 * Defines the catalog sort choices, each pairing an Int title with two sort-key strings and an asc
 * or desc order; the enum parcels itself by entry name and can also be looked up by ordinal.
 */
package com.torberio.scoop.domain.model.filter

import android.os.Parcel
import android.os.Parcelable
import unnamed.Strings

enum class CatalogSortOption(
    val title: Int,
    val sortBy: String,
    val newSortBy: String,
    val orderBy: String
): Parcelable {
    RELEVANCE(
        title = Strings.sort_relevance,
        sortBy = "relevance",
        newSortBy = "relevance",
        orderBy = "desc",
    ),
    /**
     * NEWEST and OLDEST share both sort keys and differ only in orderBy, as do LOWEST_PRICE and
     * HIGHEST_PRICE.
     */
    NEWEST(
        title = Strings.sort_newest,
        sortBy = "publish_date",
        newSortBy = "release",
        orderBy = "desc"
    ),
    OLDEST(
        title = Strings.sort_oldest,
        sortBy = "publish_date",
        newSortBy = "release",
        orderBy = "asc",
    ),
    LOWEST_PRICE(
        title = Strings.sort_lowest_price,
        sortBy = "price_idr",
        newSortBy = "price",
        orderBy = "asc"
    ),
    HIGHEST_PRICE(
        title = Strings.sort_highest_price,
        sortBy = "price_idr",
        newSortBy = "price",
        orderBy = "desc"
    );


    companion object {
        // Falls back to NEWEST when no option has the given ordinal
        fun getType(ordinal: Int): CatalogSortOption {
            // Ordinals follow declaration order, so getType(3) gives LOWEST_PRICE and getType(7)
            // gives NEWEST.
            return entries.firstOrNull { it.ordinal == ordinal } ?: NEWEST
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<CatalogSortOption> {
            override fun createFromParcel(parcel: Parcel): CatalogSortOption {
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CatalogSortOption?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing the name rather than the ordinal keeps parcels readable if entries are
        // reordered; createFromParcel passes it to valueOf, which throws for a name that no entry
        // has.
        dest.writeString(this.name)
    }
}
