/*
 * Holds one purchase order that Gson fills from snake_case JSON keys: ids, money amounts kept as
 * strings, order lines, discounts and confirmation page addresses. Being Serializable, it can be
 * passed through Java serialization. Its helpers derive a whole-number discount percentage from
 * the total and final amounts, and add the device language to either confirmation address.
 */
package com.torberio.scoop.data.remote.model.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

class PurchaseResponse : Serializable {

    @SerializedName("order_id")
    var orderId: Long = 0L

    @SerializedName("order_number")
    var orderNumber: Long = 0L

    @SerializedName("user_id")
    var userId: Long = 0L

    @SerializedName("partner_id")
    var partnerId: String? = null

    @SerializedName("platform_id")
    var platformId: Int = 0

    @SerializedName("tier_code")
    var tierCode: String? = null

    @SerializedName("currency_code")
    var currencyCode: String? = null

    @SerializedName("total_amount")
    var totalAmount: String? = null

    @SerializedName("final_amount")
    var finalAmount: String? = null

    @SerializedName("client_id")
    var clientId: Int = 0

    @SerializedName("is_active")
    var isActive: Boolean = false

    @SerializedName("payment_id")
    var paymentId: Int = 0

    @SerializedName("payment_gateway_id")
    var paymentGatewayId: Int = 0

    @SerializedName("payment_gateway_name")
    var paymentGatewayName: String? = null

    @SerializedName("order_status")
    var orderStatus: Int = 0

    @SerializedName("order_lines")
    var orderLines: List<OrderLine>? = null

    @SerializedName("confirm_page")
    var confirmPage: String? = null

    @SerializedName("confirm_success_page")
    var confirmSuccessPage: String? = null

    @SerializedName("temp_order_id")
    var tempOrderId: Long = 0L

    @SerializedName("point_reward")
    var pointReward: Int = 0

    @SerializedName("discount_summary")
    var discountSummary: DiscountSummary = DiscountSummary()

    @SerializedName("discount_details")
    var discountDetails: List<Discount> = emptyList()

    /**
     * Truncates the saving as a share of the total, e.g. total "100000" and final "66500" give
     * 33.5, shown as "33". A value of zero or less yields an empty string, so a missing badge
     * means no discount.
     */
    fun getDiscountPercentage(): String {
        val dense = totalAmount?.toDouble() ?: 0.0000
        val final = finalAmount?.toDouble() ?: 0.0

        // With both amounts null this is 0/0, which gives NaN. NaN.toInt() is 0, so the result is
        // an empty string instead of an exception.
        val value = (dense - final)/dense * 100
        val valueInt = value.toInt()

        return if (valueInt > 0) valueInt.toString() else ""
    }

    /**
     * Appends "&loc=" plus the default locale's language code, such as "en", to the stored
     * address.
     */
    fun getLocalizedConfirmPage(): String {
        return "$confirmPage&loc=${getDeviceLocalize()}"
    }

    fun getLocalizedConfirmSuccessPage(): String {
        return "$confirmSuccessPage&loc=${getDeviceLocalize()}"
    }

    private fun getDeviceLocalize(): String {
        return Locale.getDefault().language
    }
}
