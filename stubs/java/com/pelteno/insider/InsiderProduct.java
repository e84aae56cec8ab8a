// Stand-in for the engagement SDK's product, built by Insider.createNewProduct.
package com.pelteno.insider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class InsiderProduct {

    private final String productID;
    private final String name;
    private final String[] taxonomy;
    private final String imageURL;
    private final double price;
    private final String currency;
    private double unitPrice;
    private double salePrice;

    InsiderProduct(String productID, String name, String[] taxonomy, String imageURL, double price, String currency) {
        this.productID = productID;
        this.name = name;
        this.taxonomy = taxonomy;
        this.imageURL = imageURL;
        this.price = price;
        this.currency = currency;
        this.unitPrice = price;
        this.salePrice = price;
    }

    public InsiderProduct setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
        return this;
    }

    public InsiderProduct setSalePrice(double salePrice) {
        this.salePrice = salePrice;
        return this;
    }

    public String getProductID() {
        return productID;
    }

    public String getName() {
        return name;
    }

    Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", productID);
        map.put("name", name);
        map.put("taxonomy", taxonomy == null ? null : Arrays.asList(taxonomy));
        map.put("image_url", imageURL);
        map.put("price", price);
        map.put("unit_price", unitPrice);
        map.put("sale_price", salePrice);
        map.put("currency", currency);
        return map;
    }
}
