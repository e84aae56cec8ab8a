package com.torberio.scoop.presentation.detailProduct.viewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Updates the reading progress for the specified product using the synchronization use case.
 * If the itemIdResult is not null, it initiates reading progress synchronization and collects the result.
 *
 * @param itemIdResult The ID of the product item for which reading progress needs to be updated;
 *                    nothing happens when it is null.
 */
internal suspend fun CoroutineScope.updateReadingProgressTask(itemIdResult: Int?, viewModel: DetailProductViewModel) {
    // Check if itemIdResult is not null
    itemIdResult?.let {
        // collectLatest suspends until the flow completes and cancels an unfinished handler when a
        // newer status arrives.
        viewModel.syncItemReadingUseCase(itemIdResult).collectLatest {
            viewModel._syncReadingDataStatus.postValue(it)
        }
    }
}
