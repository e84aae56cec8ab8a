/*
 * Gson reads a JSON object whose author key holds a nested object with id, name, meta and
 * profile_pic_url keys.
 */
package com.torberio.scoop.data.response.detail

import com.google.gson.annotations.SerializedName

data class AuthorDetailDto(

    @SerializedName("author")
    val author: Author? = null
) {

    /**
     * Each field stays null when its key is absent.
     */
    data class Author(

        @SerializedName("id")
        val id: Int? = null,

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("meta")
        val meta: String? = null,

        @SerializedName("profile_pic_url")
        val profilePicUrl: String? = null
    )
}
