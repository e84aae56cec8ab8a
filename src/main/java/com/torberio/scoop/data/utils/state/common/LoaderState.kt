/*
 * Two singleton signals, one to show and one to hide a loading indicator.
 */
package com.torberio.scoop.data.utils.state.common

sealed class LoaderState {
    data object ShowLoading : LoaderState()
    data object HideLoading : LoaderState()
}
