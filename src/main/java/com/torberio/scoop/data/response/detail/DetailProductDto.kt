/*
 * Models the JSON body of a product detail response for Gson, with nested types for the audio
 * summary, authors and offer packages. Every field is nullable and defaults to null, so a key
 * missing from the JSON leaves its property null. Callers must handle null at each level,
 * including inside the lists.
 */
package com.torberio.scoop.data.response.detail

import com.google.gson.annotations.SerializedName

/**
 * Several JSON keys differ from their property names, such as "imageHigres", "languange",
 * "languangeName", "preview" and "is_adult_content". A property can be renamed freely, but the
 * SerializedName string must match the response key exactly, or that field is never filled.
 */
data class DetailProductDto(
    @SerializedName("author") val author: String? = null,
    @SerializedName("authorSlug") val authorSlug: String? = null,
    @SerializedName("authors") val authors: List<AuthorDto>? = null,
    @SerializedName("buffets") val buffets: List<String>? = null,
    @SerializedName("brand") val brand: String? = null,
    @SerializedName("brandId") val brandId: Int? = null,
    @SerializedName("brandSlug") val brandSlug: String? = null,
    @SerializedName("category") val category: String? = null,
    @SerializedName("categorySlug") val categorySlug: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("discountPriceIdr") val discountPriceIdr: Double? = null,
    @SerializedName("editionCode") val editionCode: String? = null,
    @SerializedName("format") val format: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("imageHigres") val imageHighRes: String? = null,
    @SerializedName("imageNormal") val imageNormal: String? = null,
    @SerializedName("issueNumber") val issueNumber: String? = null,
    @SerializedName("itemId") val itemId: Int? = null,
    @SerializedName("languange") val language: String? = null,
    @SerializedName("languangeName") val languageName: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("offerId") val offerId: Int? = null,
    @SerializedName("offersPackage") val offersPackage: List<OfferPackageDto>? = null,
    @SerializedName("pages") val pages: Int? = null,
    @SerializedName("preview") val previews: List<String>? = null,
    @SerializedName("priceIdr") val priceIdr: Double? = null,
    @SerializedName("publishDate") val publishDate: String? = null,
    @SerializedName("rating") val rating: Double? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("vendor") val vendor: String? = null,
    @SerializedName("vendorSlug") val vendorSlug: String? = null,
    @SerializedName("isBackDate") val isBackDate: Boolean? = null,
    @SerializedName("is_adult_content") val isAdultContent: Boolean? = null,
    @SerializedName("audioSummary") val audioSummary: AudioSummary? = null
) {
    // Holds only an availability flag. Both a null audioSummary and a null available can occur, so
    // a check needs to cover each before treating audio as present.
    data class AudioSummary(
        @SerializedName("available") val available: Boolean? = null
    )

    // One entry of the authors list, with a name and slug. The parent's single author and
    // authorSlug fields are filled separately, and nothing here keeps the two in step.
    data class AuthorDto(
        @SerializedName("name") val name: String? = null,
        @SerializedName("slug") val slug: String? = null
    )

    // Each package has its own base and discounted prices in IDR, points and USD. These are
    // separate from the parent's priceIdr and discountPriceIdr, and each one may be null on its
    // own.
    data class OfferPackageDto(
        @SerializedName("discountPriceIdr") val discountPriceIdr: Double? = null,
        @SerializedName("discountPricePoint") val discountPricePoint: Double? = null,
        @SerializedName("discountPriceUsd") val discountPriceUsd: Double? = null,
        @SerializedName("offerId") val offerId: Int? = null,
        @SerializedName("offerName") val offerName: String? = null,
        @SerializedName("offerTypeId") val offerTypeId: Int? = null,
        @SerializedName("priceIdr") val priceIdr: Double? = null,
        @SerializedName("pricePoint") val pricePoint: Double? = null,
        @SerializedName("priceUsd") val priceUsd: Double? = null
    )
}
