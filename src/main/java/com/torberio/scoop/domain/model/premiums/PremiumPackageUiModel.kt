/*
 * Holds one premium package's display data: formatted price strings beside numeric IDR amounts, an
 * image string with an optional resource id, and ownership flags.
 */
package com.torberio.scoop.domain.model.premiums

data class PremiumPackageUiModel(
	val id: Int,
	val name: String,
	val simpleName: String,
	val slug: String,
	val duration: String,
	val hasDiscount: Boolean,
	val packagePrice: String,
	val discountPrice: String,
	val discountPercentage: String,
	val priceIdr: Double,
	val discountPriceIdr: Double,
	val image: String,
	val imageRes: Int? = null,
	val description: String,
	val isOwned: Boolean,
	val isCorporatePackage: Boolean = false
)
