/*
 * Describes one language entry, with is_active and sort_priority mapped to camelCase fields.
 */
package com.torberio.scoop.data.remote.model.language;

import com.google.gson.annotations.SerializedName;

public class LanguageItem {
    public int id;
    public String name;
    @SerializedName("is_active")
    public boolean isActive;
    @SerializedName("sort_priority")
    public int sortPriority;
}
