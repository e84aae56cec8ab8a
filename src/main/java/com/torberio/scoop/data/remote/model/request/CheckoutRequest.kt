/*
 * Holds a checkout payload that Gson writes out under the annotated snake_case keys: the order
 * lines plus the user, payment and client fields. The init block fills in the device model and the
 * user id from the manager singletons when the object is built. Callers then set the order lines
 * and the payment ids themselves.
 */
package com.torberio.scoop.data.remote.model.request

import com.torberio.scoop.manager.TokenManager
import com.torberio.scoop.manager.UniqueDeviceManager
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CheckoutRequest: Serializable {

    class OrderLine {

        @SerializedName("offer_id")
        var offerId: Int = 0
        var name: String? = null
        @SerializedName("discount_code")
        var discountCode: String? = null
        @SerializedName("localized_currency_code")
        var localizedCurrencyCode: String? = null
        @SerializedName("localized_final_price")
        var localizedFinalPrice: String? = null

    }

    @SerializedName("order_lines")
    var orderLines: List<OrderLine>? = null
    @SerializedName("user_id")
    var userId: Int = 0
    @SerializedName("payment_gateway_id")
    var paymentGatewayId: Int? = null
    @SerializedName("cc_token_id")
    var ccTokenId: Int? = null
    @SerializedName("device_model")
    var deviceModel: String = ""
    @SerializedName("platform_id")
    var platformId: Int = 0
    @SerializedName("client_id")
    var clientId: Int = 0
    @SerializedName("client_version")
    var clientVersion: String = "6.5.2"

    /**
     * This runs after the property initializers, so it replaces their defaults. The user id is
     * read only once, at construction. The platform and client ids are fixed at 2.
     */
    init {

        deviceModel = UniqueDeviceManager.getDeviceModel()
        userId = TokenManager.getInstance().userId
        platformId = 2
        this.clientId = 2
    }

}
