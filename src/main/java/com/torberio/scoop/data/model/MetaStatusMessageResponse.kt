/*
 * Gson model for a status reply whose block may sit under "meta" or "metadata"; missing keys stay
 * null, so callers must null-check each field.
 */
package com.torberio.scoop.data.model

import com.google.gson.annotations.SerializedName

data class MetaStatusMessageResponse(
    @SerializedName(alternate = ["metadata"], value = "meta") val meta:Meta? = null
){
    data class Meta(
        @SerializedName(value = "status") val status:Int? = null,
        @SerializedName(value = "message") val message:String? = null,
        @SerializedName(value = "method") val method:String? = null,
        @SerializedName(value = "path") val path:String? = null,
    )
}
