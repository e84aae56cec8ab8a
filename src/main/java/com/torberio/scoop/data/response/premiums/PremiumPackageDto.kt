/*
 * Gson fills this from a premium package's JSON. The two IDR prices are read through
 * DoubleDeserializer by @JsonAdapter, and every other field uses Gson's default mapping.
 */
package com.torberio.scoop.data.response.premiums

import com.torberio.scoop.data.utils.DoubleDeserializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Either price stays null when its key is absent. Nothing in this class links discountPriceIdr to
 * priceIdr.
 */
data class PremiumPackageDto(
	@SerializedName("discount_price_idr")
	@JsonAdapter(DoubleDeserializer::class)
	val discountPriceIdr: Double? = null,

	@SerializedName("duration")
	val duration: String? = null,

	@SerializedName("id")
	val id: Int? = null,

	@SerializedName("long_name")
	val longName: String? = null,

	@SerializedName("price_idr")
	@JsonAdapter(DoubleDeserializer::class)
	val priceIdr: Double? = null,

	@SerializedName("slug")
	val slug: String? = null,

	@SerializedName("image")
	val image: String? = null,

	@SerializedName("description")
	val description: String? = null,
)
