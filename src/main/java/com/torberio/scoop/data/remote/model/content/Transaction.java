package com.torberio.scoop.data.remote.model.content;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a transaction with the same fields as PendingTransaction. It reads payment status,
 * date, order and payment identifiers, code, gateway id and the orders involved.
 */
public class Transaction {
    @SerializedName("payment_status")
    public int paymentStatus;
    @SerializedName("transaction_date")
    public String transactionDate;
    @SerializedName("payment_id")
    public long paymentId;
    @SerializedName("order_id")
    public long orderId;
    @SerializedName("payment_code")
    public String paymentCode;
    @SerializedName("payment_gateway_id")
    public int paymentGatewayId;
    public List<Order> orders;
}
