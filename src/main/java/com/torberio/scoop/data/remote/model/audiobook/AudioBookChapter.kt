/*
 * Describes one audiobook chapter from JSON, keeping file size and time as unparsed strings, and
 * is Java-serializable.
 */
package com.torberio.scoop.data.remote.model.audiobook

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AudioBookChapter(
    var chapter: Int,

    @SerializedName("file_size")
    var fileSize: String,

    @SerializedName("file_time")
    var fileTime: String,

    var subtitle: String,
    var title: String,
) : Serializable
