/*
 * Enumerates discovery sections, each with a layout, child view type, id and optional title
 * resource; the defaults give a linear layout of vertical cards with id 1. Parcelling writes only
 * the constant's name, and reading restores it with valueOf.
 */
package com.torberio.scoop.domain.model.discovery.type

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.torberio.scoop.domain.R

enum class DiscoverSectionType(
    val layoutType: DiscoverLayoutType? = DiscoverLayoutType.LinearLayout,
    val viewChildType: DiscoverViewChildType? = DiscoverViewChildType.ViewVerticalCard,
    val id: Int = 1,
    @StringRes val title: Int? = null,
) : Parcelable {
    Category(
        layoutType = DiscoverLayoutType.CategoryParentLayout,
        viewChildType = DiscoverViewChildType.ViewCategory,
    ),
    Brand(viewChildType = DiscoverViewChildType.ViewIcon),
    LatestItems,
    FreeBooks(layoutType = DiscoverLayoutType.GridHorizontalLayout, viewChildType = DiscoverViewChildType.ViewHorizontalCard),
    OwnedSubscriptions,
    SimilarToProduct,
    ComicRecommendation,
    MagazineLifestyleCulture,
    /**
     * Only these five set titles and distinct ids; every other constant keeps the default id 1, so
     * id alone does not tell MostPopularBook from the rest.
     */
    MostPopularBook(id = 1, title = R.string.most_popular_book),
    MostReadFictionBook(id = 2, title = R.string.best_fiction),
    MotivationAndSelfHelp(id = 3, title = R.string.motivation_and_self_help),
    EditorChoicePickBook(id = 4, title = R.string.editor_choice),
    MostPurchasedMagazine(id = 5, title = R.string.most_purchased_magazine),
    SmartPinRecommendation,
    TopVendorPublisher(viewChildType = DiscoverViewChildType.ViewIcon),
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }

    companion object CREATOR : Parcelable.Creator<DiscoverSectionType> {
        /**
         * Throws if the string is null or names no constant, so reads must match a write of this
         * enum.
         */
        override fun createFromParcel(parcel: Parcel): DiscoverSectionType =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<DiscoverSectionType?> =
            arrayOfNulls(size)
    }
}
