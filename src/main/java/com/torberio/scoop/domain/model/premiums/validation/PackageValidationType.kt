/*
 * Maps integer validation codes to package validation outcomes.
 */
package com.torberio.scoop.domain.model.premiums.validation

enum class PackageValidationType(val type: Int) {
	VALID(1),
	DOWNGRADE_INVALID(2),
	SAME_TIER_INVALID(3);

	companion object {
		/**
		 * Unknown codes fall back to VALID, so getType(9) returns VALID.
		 */
		fun getType(type: Int): PackageValidationType =
			entries.singleOrNull { it.type == type } ?: VALID
	}
}
