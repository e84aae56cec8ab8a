/*
 * Gson-mapped top-level response that wraps a status string, the GoogleTransaction stored under
 * the data key, and a GooglePayment.
 */
package com.torberio.scoop.data.remote.model.payment.newGooglePayment

import com.google.gson.annotations.SerializedName

data class NewPurchaseGoogle(
    @SerializedName("data")
    val transaction: GoogleTransaction,
    @SerializedName("payment")
    val payment: GooglePayment,
    @SerializedName("status")
    val status: String
)
