package com.torberio.scoop.data.remote.model.content;

/**
 * Plain holder of display strings for one subscription: its name, price, payment method,
 * availability and transaction code.
 */
public class Subscription {
    public String name;
    public String price;
    public String paymentMethod;
    public String availability;
    public String transactionCode;
}
