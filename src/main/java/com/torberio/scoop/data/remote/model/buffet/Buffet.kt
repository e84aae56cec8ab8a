/*
 * Parcelable buffet record whose id defaults to -1 when none is given.
 */
package com.torberio.scoop.data.remote.model.buffet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Buffet(
    @JvmField var id: Long = -1,
    @JvmField var name: String? = "",
    @JvmField var expiredDate: String? = ""
) : Parcelable
