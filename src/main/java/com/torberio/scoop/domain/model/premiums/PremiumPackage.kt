/*
 * Holds a premium package's display fields and two prices, discountPriceIdr and priceIdr, both as
 * Double.
 */
package com.torberio.scoop.domain.model.premiums

data class PremiumPackage(
    val id: Int,
    val name: String,
    val discountPriceIdr: Double,
    val priceIdr: Double,
    val duration: String,
    val slug: String,
    val image: String,
    val description: String
)
