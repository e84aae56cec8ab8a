/*
 * Sealed domain-level result. The variants other than Success extend DomainResource<Nothing>, so
 * one instance fits any Data type.
 */
package com.torberio.scoop.core.models

sealed class DomainResource<out Data> {
 data class Success<Data>(val data: Data, val metaResponse: MetaResponse? = null) : DomainResource<Data>()
 data class SuccessNoData(val message: String) : DomainResource<Nothing>()
 data class Error(val error: Throwable, val message: String? = null) : DomainResource<Nothing>()
}
