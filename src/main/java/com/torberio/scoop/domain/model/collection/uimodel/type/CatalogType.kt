/*
 * Lists the five kinds of catalog section, and is Parcelable so a value can be written into a
 * Parcel.
 */
package com.torberio.scoop.domain.model.collection.uimodel.type

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CatalogType : Parcelable{
    NewDownloadedItems,
    ContinueReadingSection,
    OwnedSection,
    PremiumPackageSection,
    UserCollection
}
