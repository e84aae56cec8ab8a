/*
 * Describes a premium package that Gson builds from JSON, with snake_case keys mapped to camelCase
 * properties, and that can be written to an Android Parcel. The four price fields are read through
 * the imported DoubleDeserializer instead of Gson's default number handling, while the other
 * fields are plain strings.
 */
package com.torberio.scoop.data.remote.responses.category.premium.banner

import android.os.Parcelable
import com.torberio.scoop.data.utils.DoubleDeserializer as StringToDoubleDeserializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PremiumPackageResponse(
    @SerializedName("discount_name")
    val discountName: String,
    @SerializedName("discount_price_idr")
    @JsonAdapter(StringToDoubleDeserializer::class)
    val discountPriceIdr: Double,
    @SerializedName("discount_price_usd")
    @JsonAdapter(StringToDoubleDeserializer::class)
    val discountPriceUsd: Double,
    @SerializedName("duration")
    val duration: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("long_name")
    val longName: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("price_idr")
    @JsonAdapter(StringToDoubleDeserializer::class)
    val priceIdr: Double,
    @SerializedName("price_usd")
    @JsonAdapter(StringToDoubleDeserializer::class)
    val priceUsd: Double,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("tier_code")
    val tierCode: String
) : Parcelable
