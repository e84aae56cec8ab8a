/*
 * Holds a requested content item: id, title, author and creation string.
 */
package com.torberio.scoop.domain.model.content

data class RequestContent(val id : Int, val title: String, val author : String, val created : String)
