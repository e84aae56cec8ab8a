/*
 * Realm model of a pending purchase, stored as fields with plain getters and setters that read and
 * write directly. Unlike the other models it declares no primary key and has no
 * realmGet$/realmSet$ layer. Nothing stops two stored objects from having the same orderId or
 * itemId.
 */
package com.torberio.scoop.data.local.model;

import io.realm.RealmObject;

/**
 * A purchase that was started and is not yet confirmed, found by its item id, payment code or
 * order id.
 */
public class NewPurchaseItem extends RealmObject {
    /**
     * Not a primary key, so a query on orderId may match more than one row.
     */
    private long orderId;
    private long itemId;
    /**
     * The payment is recorded both as a String code and as the int paymentId; the two are set
     * independently.
     */
    private String paymentCode;
    private int paymentId;
    private String itemName;
    private String paymentGatewayName;
    private String itemTypeName;
    private String itemVendorName;
    /**
     * No default; stays null when no discount code is set.
     */
    private String discountCode;
    /**
     * The price is in the currency given here, so the two fields are read together. The price
     * alone does not say which currency it is in.
     */
    private String localizedCurrencyCode;
    private double localizedPrice;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long value) {
        orderId = value;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long value) {
        itemId = value;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(String value) {
        paymentCode = value;
    }

    public int getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(int value) {
        paymentId = value;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String value) {
        itemName = value;
    }

    public String getPaymentGatewayName() {
        return paymentGatewayName;
    }

    public void setPaymentGatewayName(String value) {
        paymentGatewayName = value;
    }

    public String getItemTypeName() {
        return itemTypeName;
    }

    public void setItemTypeName(String value) {
        itemTypeName = value;
    }

    public String getItemVendorName() {
        return itemVendorName;
    }

    public void setItemVendorName(String value) {
        itemVendorName = value;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public void setDiscountCode(String value) {
        discountCode = value;
    }

    public String getLocalizedCurrencyCode() {
        return localizedCurrencyCode;
    }

    public void setLocalizedCurrencyCode(String value) {
        localizedCurrencyCode = value;
    }

    public double getLocalizedPrice() {
        return localizedPrice;
    }

    public void setLocalizedPrice(double value) {
        localizedPrice = value;
    }
}
