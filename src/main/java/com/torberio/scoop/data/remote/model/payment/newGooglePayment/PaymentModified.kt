/*
 * Has the same shape as PaymentCreated, with unparsed "Time" text and a "Valid" flag filled by
 * Gson.
 */
package com.torberio.scoop.data.remote.model.payment.newGooglePayment

import com.google.gson.annotations.SerializedName

data class PaymentModified(
    @SerializedName("Time")
    val time: String,
    @SerializedName("Valid")
    val valid: Boolean
)
