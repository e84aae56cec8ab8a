/*
 * Forms the checkout body: buyer details, client, platform and payment gateway ids, and the order
 * lines to pay for; it implements Serializable.
 */
package com.torberio.scoop.data.remote.model.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CheckoutRequest implements Serializable {

    @SerializedName("user_id")
    public int userId;
    /**
     * The JSON keys user_name and user_email fill the shorter fields name and email.
     */
    @SerializedName("user_name")
    public String name;
    @SerializedName("device_model")
    public String deviceModel;
    @SerializedName("user_email")
    public String email;
    @SerializedName("client_id")
    public int clientId;
    @SerializedName("payment_gateway_id")
    public int paymentGatewayId;
    @SerializedName("platform_id")
    public int platformId;
    @SerializedName("order_lines")
    public List<OrderLine> orderLines;
}
