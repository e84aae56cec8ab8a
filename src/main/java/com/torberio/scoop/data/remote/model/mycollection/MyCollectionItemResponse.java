/*
 * Describes one owned item from a collection listing: owner, order line and vendor ids,
 * timestamps, and nested Detail, vendor, brand and author objects.
 */
package com.torberio.scoop.data.remote.model.mycollection;

import com.torberio.scoop.data.remote.model.detail.Detail;
import com.torberio.scoop.data.remote.model.wrapper.GlobalModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyCollectionItemResponse {

    public long id;
    /**
     * The modified and created values are kept as the raw strings from JSON, not parsed into
     * dates.
     */
    @SerializedName("modified")
    public String modifiedTime;
    @SerializedName("created")
    public String createdTime;
    @SerializedName("is_active")
    public boolean isActive;
    public Detail item;
    public GlobalModel vendor;
    @SerializedName("user_id")
    public long userId;
    @SerializedName("order_line_id")
    public long orderLineId;
    @SerializedName("vendor_id")
    public long vendorId;
    @SerializedName("item_type_id")
    public int itemTypeId;
    @SerializedName("edition_code")
    public String editionCode;
    public GlobalModel brand;
    public List<GlobalModel> authors;
}
