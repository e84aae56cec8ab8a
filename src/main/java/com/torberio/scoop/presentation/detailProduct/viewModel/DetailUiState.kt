/*
 * Holds detail screen button state: buy-now text by default, offers shown, delete button hidden.
 */
package com.torberio.scoop.presentation.detailProduct.viewModel

import com.torberio.scoop.R

sealed class DetailUiState {
    data class DetailUiState(
        var bottomButtonText: Int = R.string.text_buy_now,
        var isVisibleOffers: Boolean = true,
        var isDeleteButtonVisible: Boolean = false,
    )
}
