/*
 * Holds the JSON "Time" value as unparsed text together with its "Valid" flag, both read by Gson.
 */
package com.torberio.scoop.data.remote.model.payment.newGooglePayment

import com.google.gson.annotations.SerializedName

data class PaymentCreated(
    @SerializedName("Time")
    val time: String,
    @SerializedName("Valid")
    val valid: Boolean
)
