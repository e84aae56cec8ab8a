/*
 * Layout model whose id defaults to -1 and type to empty when the JSON omits them.
 */
package com.torberio.scoop.data.remote.model.content;

import com.torberio.scoop.model.util.ImplicitHref;
import com.google.gson.annotations.SerializedName;

public class Layout extends ImplicitHref {
    public int id = -1;
    @SerializedName("layout_type")
    public String layoutType = "";
}
