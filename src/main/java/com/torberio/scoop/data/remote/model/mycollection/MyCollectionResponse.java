/*
 * Holds the owned_items list of a collection response together with its Metadata object.
 */
package com.torberio.scoop.data.remote.model.mycollection;

import com.torberio.scoop.model.util.list.Metadata;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyCollectionResponse {

    @SerializedName("owned_items")
    public List<MyCollectionItemResponse> ownedItems;
    public Metadata metadata;
}
