package com.torberio.scoop.util

/**
 * An offer's status, by the id that the backend sends as offer_status (7: on sale).
 */
enum class OfferStatus(val id: Int) {
    ON_SALE(7)
}
