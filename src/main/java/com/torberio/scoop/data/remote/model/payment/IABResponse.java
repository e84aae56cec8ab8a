/*
 * Holds a payment id, product code and developer payload, and serves as the base of
 * ValidateResponse.
 */
package com.torberio.scoop.data.remote.model.payment;

import com.google.gson.annotations.SerializedName;

public class IABResponse {

    @SerializedName("payment_id")
    public int paymentId;
    @SerializedName("product_code")
    public String productCode;
    @SerializedName("developer_payload")
    public String developerPayload;
}
