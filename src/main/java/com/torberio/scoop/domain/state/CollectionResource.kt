/*
 * Sealed states for loading a collection, with separate cases for an empty list and for a partial
 * failure.
 */
package com.torberio.scoop.domain.state

sealed class CollectionResource<out Data> {
    data object Loading : CollectionResource<Nothing>()
    data class Success<Data>(val data: Data) : CollectionResource<Data>()
    /**
     * Keeps the loaded data together with the error that came with it.
     */
    data class SuccessWithError<Data>(val data: Data, val error: Throwable) :
        CollectionResource<Data>()

    //List
    data object SuccessEmpty : CollectionResource<Nothing>()
    data class Error(val error: Throwable) : CollectionResource<Nothing>()
}
