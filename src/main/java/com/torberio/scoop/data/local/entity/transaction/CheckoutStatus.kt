/*
 * Enumerates three checkout states: created, payment in process and validated.
 */
package com.torberio.scoop.data.local.entity.transaction

enum class CheckoutStatus {
    Created,
    PaymentInProcess,
    Validated
}
