/*
 * Top-level reply to a payment validation, holding the transaction read from the data key, the
 * purchase and a status string.
 */
package com.torberio.scoop.data.remote.responses.payment.google

import com.google.gson.annotations.SerializedName

data class ValidatePaymentResponse(
    @SerializedName("data")
    val transaction: ValidateTransaction,
    @SerializedName("payment")
    val payment: Payment,
    @SerializedName("status")
    val status: String
)
