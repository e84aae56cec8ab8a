/*
 * Holds audio book download details parsed by Gson, with SerializedName mapping file_pattern,
 * file_type and old_style_key onto renamed properties.
 */
package com.torberio.scoop.data.remote.model.download

import com.google.gson.annotations.SerializedName

data class AudioBookMeta(
    var chapter:Int,
    @SerializedName("file_pattern")
    var fileNames:ArrayList<String>,
    @SerializedName("file_type")
    var fileType:String,
    var key:String,
    @SerializedName("old_style_key")
    var oldStyleKey:String
)
