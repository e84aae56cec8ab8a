/*
 * Gson fills this offer-check result; the JSON key validate_type maps to validationType, and a
 * missing key leaves its field null.
 */
package com.torberio.scoop.data.response.premiums

import com.google.gson.annotations.SerializedName

data class ValidatedOfferDto(
	@SerializedName("is_valid")
	val isValid: Boolean? = null,

	@SerializedName("validate_type")
	val validationType: Int? = null
)
