/*
 * Wraps the list of Order entries read from the orders JSON key.
 */
package com.torberio.scoop.data.remote.model.item;

import com.torberio.scoop.data.remote.model.content.Order;

import java.util.List;

public class OrderItem {
    public List<Order> orders;
}
