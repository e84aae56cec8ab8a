/*
 * Closed set of two tab choices: subscription and collection.
 */
package com.torberio.scoop.presentation.library.viewModel

sealed class TabState {
    data object TabStateSubscription : TabState()
    data object TabStateCollection : TabState()
}
