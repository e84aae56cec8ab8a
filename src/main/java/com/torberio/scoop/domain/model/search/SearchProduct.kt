/*
 * Holds one product from a search as plain values: prices, discount, rating and date are kept as
 * strings, and only the premium and discount flags are booleans.
 */
package com.torberio.scoop.domain.model.search

data class SearchProduct(
   val id: String,
   val itemId: String,
   val author: String,
   val name: String,
   val slug: String,
   val categorySlug: String,
   val isPremiumCollection: Boolean,
   val priceIdr: String,
   val discountPrice: String,
   val discountPercentage: String,
   val hasDiscount: Boolean,
   val imageNormal: String,
   val publishDate: String,
   val rating: String,
   val brand: String,
   val type: String,
   val vendor: String
)
