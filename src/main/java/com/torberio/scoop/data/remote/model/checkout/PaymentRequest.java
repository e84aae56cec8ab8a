/*
 * Gson body for a payment call, naming the user, order and payment gateway and carrying a
 * signature string.
 */
package com.torberio.scoop.data.remote.model.checkout;

import com.google.gson.annotations.SerializedName;

public class PaymentRequest {
    @SerializedName("user_id")
    public long userId;
    @SerializedName("order_id")
    public long orderId;
    @SerializedName("payment_gateway_id")
    public int paymentGatewayId;
    public String signature;
}
