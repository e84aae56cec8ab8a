package com.torberio.scoop.presentation.profile.wishlist.viewModel

import androidx.lifecycle.ViewModel
import com.torberio.scoop.data.repository.auth.profile.wishlist.WishlistRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

@HiltViewModel
class WishlistViewModel @Inject constructor(private val repository: WishlistRepository) : ViewModel() {

    /**
     * Loaded once when the view model is built; construction blocks until getAllWishlist returns.
     */
    val wishlist = runBlocking {
        repository.getAllWishlist()
    }

}
