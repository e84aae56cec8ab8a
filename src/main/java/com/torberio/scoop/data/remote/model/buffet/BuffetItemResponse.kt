/*
 * Gson target for a response with metadata and the owned buffets list.
 */
package com.torberio.scoop.data.remote.model.buffet

import com.torberio.scoop.data.remote.model.wrapper.Metadata
import com.google.gson.annotations.SerializedName

class BuffetItemResponse {
    var metadata: Metadata? = null

    /**
     * Maps the "owned_buffets" key; it stays null if the key is absent.
     */
    @SerializedName("owned_buffets")
    var buffetItems: List<BuffetItem>? = null
}
