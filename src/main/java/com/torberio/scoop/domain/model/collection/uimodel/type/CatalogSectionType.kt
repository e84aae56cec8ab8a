/*
 * Describes one catalog section as a Parcelable value; only type and title are required, and the
 * remaining fields default to null.
 */
package com.torberio.scoop.domain.model.collection.uimodel.type

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CatalogSectionType(
    val type: CatalogType,
    val title: String,
    val titleInt: Int? = null,
    val keyParams: String? = null,
    val collectionId: Int? = null,
    val description : Int? = null
) : Parcelable
