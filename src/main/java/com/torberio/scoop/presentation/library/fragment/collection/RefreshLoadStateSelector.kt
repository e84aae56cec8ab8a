/*
 * Single shared function object that picks just the refresh LoadState out of combined paging
 * states.
 */
package com.torberio.scoop.presentation.library.fragment.collection

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

internal object RefreshLoadStateSelector : (CombinedLoadStates) -> LoadState {
    override fun invoke(states: CombinedLoadStates): LoadState = states.refresh
}
