/*
 * Picks which IDR amount a catalog entry shows as its price and as its companion price, and builds
 * the discount label. All three choices are gated on the same hasDiscount check.
 */
package com.torberio.scoop.core.extensions

import kotlin.math.roundToInt

/**
 * A discount counts only when it is non-zero and differs from the base price.
 */
fun hasDiscount(priceIdr: Double, discountPriceIdr: Double): Boolean =
    !discountPriceIdr.isNullOrZero() && discountPriceIdr != priceIdr

fun mapCatalogPrice(priceIdr: Double, discountPriceIdr: Double): String {
    return if (hasDiscount(priceIdr, discountPriceIdr)) {
        discountPriceIdr.formatToIndonesianCurrency()
    } else {
        priceIdr.formatToIndonesianCurrency()
    }
}

fun mapCatalogDiscountPrice(priceIdr: Double, discountPriceIdr: Double): String {
    return if (hasDiscount(priceIdr, discountPriceIdr)) {
        priceIdr.formatToIndonesianCurrency()
    } else {
        discountPriceIdr.formatToIndonesianCurrency()
    }
}

/**
 * For example, a base of 50000 with a discount price of 40000 gives (10000/50000*100) = 20, shown
 * as "20%". Without a discount the result is an empty string.
 */
fun mapDiscountPercentage(priceIdr: Double, discountPriceIdr: Double): String {
    return if (hasDiscount(priceIdr, discountPriceIdr)) {
        "${((priceIdr - discountPriceIdr)/priceIdr*100).roundToInt()}%"
    } else {
        ""
    }
}
