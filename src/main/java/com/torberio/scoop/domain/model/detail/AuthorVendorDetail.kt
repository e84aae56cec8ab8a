/*
 * Immutable data class grouping four author strings, compared and copied by value.
 */
package com.torberio.scoop.domain.model.detail

data class AuthorVendorDetail(
    val name: String,
    val image: String,
    val about: String,
    val shareUrl: String,
)
