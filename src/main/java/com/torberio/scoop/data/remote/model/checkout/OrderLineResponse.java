/*
 * Gson model of one checkout order line: the offer it comes from, its items, its currency, and
 * amounts given both as totals and as final amounts.
 */
package com.torberio.scoop.data.remote.model.checkout;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderLineResponse {
    @SerializedName("offer_id")
    public int offerId;
    public String name;
    public List<OrderLineItemResponse> items;
    @SerializedName("currency_code")
    public String currencyCode;

    @SerializedName("raw_price")
    public String rawPrice;
    @SerializedName("final_price")
    public String finalPrice;

    /**
     * USD amounts are doubles, IDR amounts arrive as strings and points as ints. Each currency
     * therefore needs its own parsing before values are compared or summed.
     */
    @SerializedName("total_amount_usd")
    public double totalAmountUsd;
    @SerializedName("total_amount_idr")
    public String totalAmountIdr;
    @SerializedName("total_amount_point")
    public int totalAmountPoint;

    @SerializedName("final_amount_usd")
    public double finalAmountUsd;
    @SerializedName("final_amount_idr")
    public String finalAmountIdr;
    @SerializedName("final_amount_point")
    public int finalAmountPoint;

    @SerializedName("is_free")
    public boolean isFree;

    @SerializedName("discount_code")
    public String discountCode;
}
