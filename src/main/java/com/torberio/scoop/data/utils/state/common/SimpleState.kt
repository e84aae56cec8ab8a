/*
 * Success and Error carry typed data; covariance plus Nothing lets Loading fit any SimpleState<S,
 * E>.
 */
package com.torberio.scoop.data.utils.state.common

sealed interface SimpleState<out S : Any, out E: Any> {
    data class Success<out S: Any>(val data: S) : SimpleState<S, Nothing>
    data object Loading : SimpleState<Nothing, Nothing>
    data class Error<out E: Any>(val data: E) : SimpleState<Nothing, E>
}
