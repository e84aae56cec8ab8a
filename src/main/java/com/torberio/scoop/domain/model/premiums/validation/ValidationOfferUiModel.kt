/*
 * Holds validity alongside the enum outcome rather than its integer code.
 */
package com.torberio.scoop.domain.model.premiums.validation

data class ValidationOfferUiModel(
	val isValid: Boolean,
	val validationType: PackageValidationType
)
