/*
 * Serializable banner model that extends ImplicitHref and adds a type, an image URL read from
 * "image_url" and a subtitle.
 */
package com.torberio.scoop.data.remote.model.content;

import com.torberio.scoop.model.util.ImplicitHref;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Banner extends ImplicitHref implements Serializable {
    public String type;
    @SerializedName("image_url")
    public String imgUrl;
    public String subtitle;
}
