/*
 * Carries an order id, serialized by Gson under the key "orderID".
 */
package com.torberio.scoop.data.remote.requestBody.payment.revalidatePending

import com.google.gson.annotations.SerializedName

data class RevalidateBody(
    @SerializedName("orderID") val orderId: Long
)
