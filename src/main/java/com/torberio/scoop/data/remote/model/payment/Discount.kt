package com.torberio.scoop.data.remote.model.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One discount applied to an order (a promo code or points), as listed in the purchase
 * response's discount details.
 */
class Discount : Serializable {

    @SerializedName("name")
    var name: String? = null

    @SerializedName("currency_code")
    var currencyCode: String? = null

    @SerializedName("total_amount")
    var totalAmount: String? = null
}
