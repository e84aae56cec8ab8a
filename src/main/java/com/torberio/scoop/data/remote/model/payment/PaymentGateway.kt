/*
 * Describes one payment method as Gson reads it from the API, covering its identity, display text,
 * activation state, limits and network codes, with its currency held as a nested object.
 */
package com.torberio.scoop.data.remote.model.payment

import com.google.gson.annotations.SerializedName

/**
 * Values such as minimalAmount, meta and images are kept as the raw strings the JSON holds, and
 * nothing here converts them.
 */
data class PaymentGateway(
    @SerializedName("clients")
    val clients: String,
    @SerializedName("currency")
    val currency: Currency,
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("images")
    val images: String,
    @SerializedName("is_active")
    val isActive: Boolean,
    @SerializedName("lowest_supported_version")
    val lowestSupportedVersion: String,
    @SerializedName("mcc")
    val mcc: String,
    @SerializedName("meta")
    val meta: String,
    @SerializedName("minimal_amount")
    val minimalAmount: String,
    @SerializedName("mnc")
    val mnc: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("organization_id")
    val organizationId: Int,
    @SerializedName("payment_api_url")
    val paymentApiUrl: String,
    @SerializedName("payment_flow_type")
    val paymentFlowType: Int,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("sms_number")
    val smsNumber: String,
    @SerializedName("sort_priority")
    val sortPriority: Int
) {
    /**
     * Currency comes as its own JSON object, with an id and a three-letter ISO 4217 code such as
     * USD.
     */
    data class Currency(
        @SerializedName("id")
        val id: Int,
        @SerializedName("iso4217_code")
        val iso4217Code: String
    )
}
