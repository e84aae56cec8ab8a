package com.torberio.scoop.data.remote.model.content;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a transaction listing: order and payment identifiers, payment status and code,
 * transaction date, gateway id and the orders it covers.
 */
public class PendingTransaction {
    @SerializedName("order_id")
    public long orderId;
    @SerializedName("payment_status")
    public int paymentStatus;
    @SerializedName("payment_code")
    public String paymentCode;
    @SerializedName("transaction_date")
    public String transactionDate;
    @SerializedName("payment_id")
    public long paymentId;
    @SerializedName("payment_gateway_id")
    public int paymentGatewayId;
    /**
     * Without SerializedName this is read from the JSON key "orders" as written.
     */
    public List<Order> orders;
}
