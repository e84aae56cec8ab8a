/*
 * Gson target for a single offer. It maps snake_case JSON keys such as offer_type_id and
 * sort_priority onto camelCase properties.
 */
package com.torberio.scoop.data.remote.responses.common.offer

import com.google.gson.annotations.SerializedName

data class Offers(
    @SerializedName("is_active")
    val isActive: Boolean,
    @SerializedName("name")
    val name: String,
    @SerializedName("offer_id")
    val offerId: Int,
    @SerializedName("offer_status")
    val offerStatus: Int,
    @SerializedName("offer_type_id")
    val offerTypeId: Int,
    @SerializedName("sort_priority")
    val sortPriority: Int
)
