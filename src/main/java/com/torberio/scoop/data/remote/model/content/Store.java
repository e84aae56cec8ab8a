package com.torberio.scoop.data.remote.model.content;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One offer of a store layout: the item it opens (id or href), its title and cover. Passed to the
 * detail screen as an intent extra, so it is Serializable.
 */
public class Store implements Serializable {
    private static final long serialVersionUID = 1L;

    public long id;
    public String title = "";
    public String href = "";
    /**
     * Read from "image_url", like the banners of a layout.
     */
    @SerializedName("image_url")
    public String imgUrl;

    public void setId(long id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
