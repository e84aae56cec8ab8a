/*
 * Models the top-level response, where the JSON "data" array becomes transactions; transactions
 * and metadata are nullable, so callers must handle them being absent.
 */
package com.torberio.scoop.data.remote.model.payment.newPayment

import com.google.gson.annotations.SerializedName

data class NewPayment(
    @SerializedName("data")
    val transactions: List<NewTransaction>?,
    @SerializedName("metadata")
    val metadata: NewMetadata?,
    @SerializedName("status")
    val status: String
)
