/*
 * Gson model of an order with its lines, payment gateway, order and payment identifiers, and
 * amounts kept as strings.
 */
package com.torberio.scoop.data.remote.model.content;

import com.torberio.scoop.data.remote.model.payment.OrderLine;
import com.torberio.scoop.data.remote.model.wrapper.GlobalModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Order {
    @SerializedName("total_amount")
    public String totalAmount;
    @SerializedName("final_amount")
    public String finalAmount;
    @SerializedName("order_id")
    public long orderId;
    @SerializedName("order_number")
    public long orderNumber;
    @SerializedName("order_lines")
    public List<OrderLine> orderLines;
    @SerializedName("payment_gateways")
    public GlobalModel paymentGateway;
    @SerializedName("payment_id")
    public long paymentId;
    /**
     * These two fields have no SerializedName, so Gson fills them only from camelCase JSON keys,
     * unlike the snake_case keys above.
     */
    public String paymentCode;
    public String transactionDate;
}
