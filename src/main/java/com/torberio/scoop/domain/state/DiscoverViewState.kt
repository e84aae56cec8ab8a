/*
 * Screen states for discover with no payload or error cause, only loading, success or error.
 */
package com.torberio.scoop.domain.state

sealed class DiscoverViewState {
    data object Loading : DiscoverViewState()
    data object Success : DiscoverViewState()
    data object Error : DiscoverViewState()
}
