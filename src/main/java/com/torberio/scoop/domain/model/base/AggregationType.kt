/*
 * Tags each aggregation kind with a key name and resolves a kind from free text.
 */
package com.torberio.scoop.domain.model.base

enum class AggregationType(
    val keyName: String
) {
    CATEGORY("Kategori"),
    AUTHOR("Penulis"),
    PUBLISHER("Penerbit"),
    PRICE("Harga"),
    SUBS_PACKAGE("Paket"),
    PROMO("Promo"),
    LANGUAGE("Bahasa");

    companion object {
        /**
         * Returns the first entry, in declaration order, whose keyName occurs anywhere in name
         * ignoring case, or null if none matches.
         */
        fun getType(name: String) = entries.firstOrNull { name.contains(it.keyName, ignoreCase = true) }
    }
}
