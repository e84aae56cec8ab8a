/*
 * Extends IABResponse with signature, gateway, order and product fields for validation results.
 */
package com.torberio.scoop.data.remote.model.payment;

import com.google.gson.annotations.SerializedName;

public class ValidateResponse extends IABResponse {

    public String signature;
    @SerializedName("payment_gateway_id")
    public int paymentGatewayId;
    @SerializedName("order_id")
    public int orderId;
    @SerializedName("product_sku")
    public String productSku;
    /**
     * Here user_id is read as a String, and the JSON key purchase_token fills purchaseResponse.
     */
    @SerializedName("user_id")
    public String userId;
    @SerializedName("purchase_token")
    public String purchaseResponse;
}
