package com.torberio.scoop.domain.model.catalog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The page that opened the catalogue filter; the filter hides the choices that the page already fixes.
 */
sealed class CatalogViewSource : Parcelable {
    @Parcelize
    data object SearchResult : CatalogViewSource()

    @Parcelize
    data object SearchCategory : CatalogViewSource()

    @Parcelize
    data object SearchBrand : CatalogViewSource()

    @Parcelize
    data object AuthorDetail : CatalogViewSource()

    @Parcelize
    data object VendorDetail : CatalogViewSource()
}
