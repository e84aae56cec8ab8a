/*
 * Holds the same three outcomes as ApiResponse, but the message and error cases extend
 * DomainResource<Nothing>, so covariance lets one instance fit any Data type.
 */
package com.torberio.scoop.domain.model.base

sealed class DomainResource<out Data> {
    data class Success<out Data>(val data: Data, val metaResponse: MetaResponse? = null) : DomainResource<Data>()
    data class SuccessNoData(val message: String) : DomainResource<Nothing>()
    data class Error(val exception: Exception) : DomainResource<Nothing>()
}
