/*
 * Gson model of one entry in a content section. It maps the JSON name and issue number to title
 * and subtitle, and also carries image paths and a brand.
 */
package com.torberio.scoop.data.remote.model.content;

import com.torberio.scoop.data.remote.model.wrapper.GlobalModel;
import com.google.gson.annotations.SerializedName;

public class SectionEntry {
    public long id;
    @SerializedName("name")
    public String title;
    @SerializedName("issue_number")
    public String subtitle;
    @SerializedName("media_base_url")
    public String imageBaseUrl;
    @SerializedName("image_highres")
    public String imageHighRes;
    @SerializedName("thumb_image_highres")
    public String imageThumb;
    @SerializedName("brand")
    public GlobalModel brand;
}
