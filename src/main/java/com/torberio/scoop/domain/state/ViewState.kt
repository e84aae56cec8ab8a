/*
 * Screen states that carry data or an error, with an extra case for an empty list.
 */
package com.torberio.scoop.domain.state

sealed class ViewState<out Data> {
    data object Loading : ViewState<Nothing>()
    data class Success<Data>(val data: Data) : ViewState<Data>()
    data class Error(val error: Throwable) : ViewState<Nothing>()

    //List
    data object SuccessEmpty : ViewState<Nothing>()
}
