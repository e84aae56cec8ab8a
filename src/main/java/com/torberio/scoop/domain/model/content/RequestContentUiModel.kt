/*
 * Display form of requested content, with separate date and time strings for its creation.
 */
package com.torberio.scoop.domain.model.content

data class RequestContentUiModel(
    val id: Int,
    val title: String,
    val author: String,
    val createdDate: String,
    val createdTime: String
)
