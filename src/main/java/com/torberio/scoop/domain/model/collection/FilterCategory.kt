/*
 * Parcelable filter option; its mutable isChecked starts false and can be toggled in place.
 */
package com.torberio.scoop.domain.model.collection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterCategory(
    val id: Int,
    val name: String,
    var isChecked: Boolean = false
) : Parcelable
