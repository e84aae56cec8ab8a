package com.torberio.scoop.presentation.profile.wishlist.viewModel

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import unnamed.WishlistRepository

class WishlistViewModel @Inject constructor(private val repository: WishlistRepository) : ViewModel() {

    /**
     * Loaded once when the view model is built; construction blocks until getWishlist returns.
     */
    val wishlist = runBlocking {
        repository.getWishlist()
    }

}
