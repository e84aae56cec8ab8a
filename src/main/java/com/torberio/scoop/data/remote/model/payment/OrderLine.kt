package com.torberio.scoop.data.remote.model.payment

import com.google.gson.annotations.SerializedName
import com.torberio.scoop.data.remote.model.detail.Detail
import java.io.Serializable

/**
 * One line of an order: the offer bought, the items it covers and an optional discount code.
 * Sent in checkout requests and returned in purchase responses.
 */
class OrderLine : Serializable {

    @SerializedName("offer_id")
    var offerId: Int = 0

    @SerializedName("offer_name")
    var offerName: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("items")
    var items: List<Detail>? = null

    @SerializedName("discount_code")
    var discountCode: String? = null

    @SerializedName("localized_currency_code")
    var localizedCurrencyCode: String? = null

    @SerializedName("localized_final_price")
    var localizedFinalPrice: String? = null
}
