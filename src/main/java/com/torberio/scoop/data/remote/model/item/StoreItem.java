/*
 * Wraps the Store list that arrives under the JSON key items.
 */
package com.torberio.scoop.data.remote.model.item;

import com.torberio.scoop.data.remote.model.content.Store;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreItem {
    @SerializedName("items")
    public List<Store> storeList;
}
