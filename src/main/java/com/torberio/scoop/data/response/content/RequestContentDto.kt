/*
 * Gson reads the id, title, author and created keys of a JSON object into these nullable fields.
 */
package com.torberio.scoop.data.response.content

import com.google.gson.annotations.SerializedName

/**
 * The created value stays an unparsed string.
 */
data class RequestContentDto(

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("author")
    val author: String? = null,

    @SerializedName("created")
    val created: String? = null
)
