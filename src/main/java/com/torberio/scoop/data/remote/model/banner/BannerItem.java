/*
 * Gson model for a response whose "items" array is read into a list of banners.
 */
package com.torberio.scoop.data.remote.model.banner;

import com.torberio.scoop.data.remote.model.content.Banner;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerItem {
    @SerializedName("items")
    public List<Banner> bannerList;
}
