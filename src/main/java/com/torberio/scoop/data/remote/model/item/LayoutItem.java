/*
 * Wraps the JSON layouts array; the list is created empty when the object is constructed.
 */
package com.torberio.scoop.data.remote.model.item;

import com.torberio.scoop.data.remote.model.content.Layout;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LayoutItem {
    @SerializedName("layouts")
    public List<Layout> layoutList = new ArrayList<>();
}
