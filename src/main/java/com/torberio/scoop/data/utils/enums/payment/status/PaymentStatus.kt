/*
 * Lists four payment outcomes: success, cancelled, pending and failed.
 */
package com.torberio.scoop.data.utils.enums.payment.status

enum class PaymentStatus {
    SUCCESS,
    CANCELLED,
    PENDING,
    FAILED
}
