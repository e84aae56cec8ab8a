/*
 * Gson model pairing a time string with a flag that says whether it is valid.
 */
package com.torberio.scoop.data.remote.model.payment.newGooglePayment

import com.google.gson.annotations.SerializedName

data class PaymentDateTime(
    @SerializedName("Time")
    val time: String,
    @SerializedName("Valid")
    val valid: Boolean
)
