/*
 * Immutable data class pairing an author's name with a slug, compared by value.
 */
package com.torberio.scoop.domain.model.detail

data class AuthorUiModel(
    val name: String,
    val slug: String,
)
