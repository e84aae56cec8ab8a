/*
 * Gson model of one recommendation section, with its card layout held as a nested object read from
 * the "card_layout" key. Every property is nullable and defaults to null, so absent keys read as
 * null.
 */
package com.torberio.scoop.data.remote.responses.home.recommendation

import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, the class can be built with no arguments, and callers must
 * null-check each field before use.
 */
data class RecommendationSectionResponse (
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("subtitle")
    val subtitle: String? = null,

    @SerializedName("slug")
    val slug: String? = null,

    @SerializedName("placement")
    val placement: Int? = null,

    @SerializedName("card_layout")
    val cardLayout: CardLayoutResponse? = null

) {

    /**
     * ============================
     * CARD LAYOUT
     * ============================
     */

    data class CardLayoutResponse(

        @SerializedName("type")
        val type: Int? = null,

        @SerializedName("image_url")
        val imageUrl: String? = null

    )
}
