/*
 * Wraps the section entries that arrive under the JSON key items.
 */
package com.torberio.scoop.data.remote.model.item;

import com.torberio.scoop.data.remote.model.content.SectionEntry;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SectionItem {

    @SerializedName("items")
    public List<SectionEntry> sectionEntries;
}
