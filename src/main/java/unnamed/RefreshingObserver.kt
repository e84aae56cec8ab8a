package unnamed

import com.torberio.scoop.presentation.store.StoreFragment

/** Shows the store's pull-to-refresh indicator while the view model refreshes. */
class RefreshingObserver(private val fragment: StoreFragment) : (Boolean?) -> Unit {
    override fun invoke(isRefreshing: Boolean?) {
        fragment.binding.swipeRefreshLayout.isRefreshing = isRefreshing == true
    }
}
