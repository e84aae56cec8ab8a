/*
 * Response metadata: the status code and message are required, while the page count and title are
 * optional.
 */
package com.torberio.scoop.core.models

data class MetaResponse(val statusCode: Int, val message: String, val totalPages: Int? = null, val title: String? = null)
