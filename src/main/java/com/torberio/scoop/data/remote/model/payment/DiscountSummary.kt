/*
 * Holds a total discount amount and its currency code as strings. totalAmount starts at "0" if no
 * value is set.
 */
package com.torberio.scoop.data.remote.model.payment

import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class DiscountSummary:Serializable {

    @SerializedName("total_amount")
    var totalAmount:String? = "0"

    @SerializedName("currency_code")
    var currencyCode:String? = ""

}
