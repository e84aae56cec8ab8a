/*
 * Wraps the PaymentGateway list read from the payment_gateways JSON key.
 */
package com.torberio.scoop.data.remote.model.payment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListPaymentGateway {

    @SerializedName("payment_gateways")
    public List<PaymentGateway> paymentGateways;
}
