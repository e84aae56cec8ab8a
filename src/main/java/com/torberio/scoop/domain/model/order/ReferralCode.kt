/*
 * Referral code with its id, code text and store.
 */
package com.torberio.scoop.domain.model.order

data class ReferralCode(val id: Int, val code: String, val store: String)
