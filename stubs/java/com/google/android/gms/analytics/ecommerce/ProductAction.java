// Stand-in for Google Analytics for Android's ecommerce.ProductAction (com.google.android.gms.analytics),
// written for this project's callers: the action (detail, click, add, ...) of an e-commerce hit.
package com.google.android.gms.analytics.ecommerce;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProductAction {
    public static final String ACTION_ADD = "add";
    public static final String ACTION_CHECKOUT = "checkout";
    public static final String ACTION_CLICK = "click";
    public static final String ACTION_DETAIL = "detail";
    public static final String ACTION_PURCHASE = "purchase";
    public static final String ACTION_REMOVE = "remove";

    private final Map<String, String> params = new LinkedHashMap<>();

    public ProductAction(String action) {
        params.put("&pa", action);
    }

    private ProductAction put(String key, String value) {
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return this;
    }

    public ProductAction setProductActionList(String list) {
        return put("&pal", list);
    }

    public ProductAction setProductListSource(String source) {
        return put("&pls", source);
    }

    public ProductAction setCheckoutOptions(String options) {
        return put("&col", options);
    }

    public ProductAction setTransactionId(String transactionId) {
        return put("&ti", transactionId);
    }

    public ProductAction setTransactionRevenue(double revenue) {
        return put("&tr", Double.toString(revenue));
    }

    public ProductAction setTransactionCouponCode(String couponCode) {
        return put("&tcc", couponCode);
    }

    public Map<String, String> toParams() {
        return new LinkedHashMap<>(params);
    }

    @Override
    public String toString() {
        return "ProductAction" + params;
    }
}
