/*
 * Closed set of three singleton states: a product is ready for purchase, for download, or for
 * reading.
 */
package com.torberio.scoop.data.utils.state.product

sealed class ProductStatusState {
    data object ReadyForPurchase : ProductStatusState()
    data object ReadyForDownload : ProductStatusState()
    data object ReadyForReadBook : ProductStatusState()
}
