/*
 * Immutable publisher record holding an id, name, slug and image string.
 */
package com.torberio.scoop.domain.model.discovery

data class VendorPublisher(
    val id: Int,
    val name: String,
    val slug: String,
    val image: String
)
