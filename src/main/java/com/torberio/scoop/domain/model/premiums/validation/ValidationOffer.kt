/*
 * Pairs a validity flag with a raw integer validation code.
 */
package com.torberio.scoop.domain.model.premiums.validation

data class ValidationOffer(
	val isValid: Boolean,
	val validationType: Int
)
