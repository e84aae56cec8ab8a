/*
 * Gson model of one item inside a checkout order line, with authors, languages, countries and
 * vendor as generic models, plus status, release date, edition code and featured flag.
 */
package com.torberio.scoop.data.remote.model.checkout;

import com.torberio.scoop.data.remote.model.wrapper.GlobalModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderLineItemResponse {
    public long id;
    public String name;
    public List<GlobalModel> authors;
    public List<GlobalModel> languages;
    public List<GlobalModel> countries;
    @SerializedName("item_status")
    public int itemStatus;
    @SerializedName("release_date")
    public String releaseDate;
    @SerializedName("edition_code")
    public String editionCode;
    public GlobalModel vendor;
    @SerializedName("is_featured")
    public boolean isFeatured;
}
