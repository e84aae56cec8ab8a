/*
 * A two-valued validation result, success or failed, with no pending state.
 */
package com.torberio.scoop.data.utils.enums.payment.status

enum class ValidationStatus {
    SUCCESS,
    FAILED
}
