/*
 * Nests an owned premium's buffet and offer as immutable values; status, duration and validTo stay
 * unparsed strings.
 */
package com.torberio.scoop.domain.model.premiums

data class OwnedPremium(
    val id: Int,
    val buffetStatus: String,
    val offerBuffet: OfferBuffet,
    val validTo: String,
) {
    data class OfferBuffet(
        val buffetDuration: String,
        val offer: Offer,
    ) {
        data class Offer(
            val name: String,
            val offerId: Int,
        )
    }
}
