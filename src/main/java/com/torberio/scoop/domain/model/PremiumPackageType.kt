/*
 * Ties each premium package to a slug, a display name and a drawable, and its companion lookups
 * turn either string back into an entry, using FULL_PREMIUM_PACKAGE when nothing matches.
 */
package com.torberio.scoop.domain.model

import androidx.annotation.DrawableRes
import unnamed.R

enum class PremiumPackageType(
    val slug: String,
    val packageName: String,
    @field:DrawableRes val imageResId: Int
) {
    FULL_PREMIUM_PACKAGE("full-premium-package", "Premium Package", R.drawable.ic_premium_package),
    NON_FICTION_PACKAGE(
        "non-fiction-premium-package",
        "Non Fiction Package",
        R.drawable.ic_non_fiction_package
    ),
    FICTION_PACKAGE("fiction-premium-package", "Fiction Package", R.drawable.ic_fiction_package);

    companion object {
        /**
         * The name match ignores case, so "fiction package" gives FICTION_PACKAGE, and an unknown
         * name gives FULL_PREMIUM_PACKAGE.
         */
        fun getTypeByName(name: String): PremiumPackageType =
            entries.find { it.packageName.equals(name, true) }
                ?: FULL_PREMIUM_PACKAGE

        /**
         * Unlike getTypeByName, this match is case-sensitive, so "Fiction-Premium-Package" gives
         * FULL_PREMIUM_PACKAGE.
         */
        fun getTypeBySlug(slug: String) =
            entries.find { it.slug == slug }
                ?: FULL_PREMIUM_PACKAGE
    }
}
