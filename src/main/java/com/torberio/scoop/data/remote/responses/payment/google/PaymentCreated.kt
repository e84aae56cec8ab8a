/*
 * Creation timestamp as an unparsed string, paired with the JSON Valid flag.
 */
package com.torberio.scoop.data.remote.responses.payment.google

import com.google.gson.annotations.SerializedName

data class PaymentCreated(
    @SerializedName("Time")
    val time: String,
    @SerializedName("Valid")
    val valid: Boolean
)
