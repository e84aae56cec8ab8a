/*
 * Loading, success or error states; the Nothing-typed cases fit any Data because the parameter is
 * out.
 */
package com.torberio.scoop.domain.state

sealed class DiscoverResource<out Data> {
    data object Loading : DiscoverResource<Nothing>()
    data class Success<Data>(val data: Data) : DiscoverResource<Data>()
    data class Error(val error: Throwable) : DiscoverResource<Nothing>()
}
