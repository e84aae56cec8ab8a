/*
 * Gson body carrying the chosen category ids as the "category_favorite" JSON array.
 */
package com.torberio.scoop.data.request

import com.google.gson.annotations.SerializedName

data class FavoriteCategoriesRequest(
    @SerializedName("category_favorite")
    val categoryFavorite: List<Int>,
)
