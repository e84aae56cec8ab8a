/*
 * Holds the partner list that Gson reads from a "partners" key, parcelable so Android components
 * can pass it.
 */
package com.torberio.scoop.data.remote.model.account

import android.os.Parcelable
import com.torberio.scoop.data.remote.model.partner.Partner
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LinkedAccounts(

    @SerializedName("partners")
    val partners: List<Partner>? = listOf()

) : Parcelable
