/*
 * Holds the chosen category, price and language filters as GlobalModel values, implements
 * Serializable, and compares results by the three ids.
 */
package com.torberio.scoop.data.remote.model.filter;

import com.torberio.scoop.data.remote.model.wrapper.GlobalModel;

import java.io.Serializable;
import java.util.Arrays;

public class FilterResult implements Serializable {

    public GlobalModel category;
    public GlobalModel price;
    public GlobalModel language;
    public static final int ALL_CATEGORY = 0;
    public static final int ALL_LANGUAGE = 0;
    public static final int ALL_PRICE = 0;

    /**
     * Gives each filter a display name: "All Categories", "All Languages" and "All"; the ids stay
     * as GlobalModel sets them.
     */
    public FilterResult() {
        category = new GlobalModel();
        language = new GlobalModel();
        price = new GlobalModel();
        category.name = "All Categories";
        language.name = "All Languages";
        price.name = "All";
    }

    @Override
    public boolean equals(Object obj) {
        // Names are ignored: results with the same three ids are equal, and hashCode hashes those
        // ids in the same order.
        if (!(obj instanceof FilterResult)) {
            return false;
        }
        FilterResult another = (FilterResult) obj;
        return this.category.id == another.category.id && this.language.id == another.language.id && this.price.id == another.price.id;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{category.id, language.id, price.id});
    }
}
