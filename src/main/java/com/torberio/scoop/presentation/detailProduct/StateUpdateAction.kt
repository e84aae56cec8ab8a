/*
 * Replaces the view model's download state with the given UI event, ignoring its previous value.
 */
package com.torberio.scoop.presentation.detailProduct

import kotlinx.coroutines.flow.update

class StateUpdateAction(
    private val viewModel: DetailProductViewModel,
    private val newState: DetailProductViewModel.UiEvent
) {
    fun perform() {
        viewModel.downloadState.update { newState }
    }
}
