/*
 * Runs one of seven store-screen actions, chosen by the fixed actionId given at construction.
 * These are opening search, showing all new magazines, new books or free books, stepping through
 * or fading out the coach mark tour, and opening transaction history.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.discovery.type.DiscoverSectionType
import com.torberio.scoop.presentation.profile.historyTransaction.HistoryTransactionActivity
import com.torberio.scoop.presentation.search.searchResult.SearchResultActivity
import com.torberio.scoop.presentation.store.StoreFragment

class StoreFragmentClickListener(
    private val fragment: StoreFragment,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                // requireContext throws if the fragment is not attached when the click arrives.
                fragment.startActivity(SearchResultActivity.newIntent(fragment.requireContext(), isStoreFlow = true))
            }
            1 -> {
                StoreFragment.startShowAllOffer(
                    fragment,
                    DiscoverSectionType.LatestItems,
                    fragment.getString(R.string.text_new_magazine_in_this_month),
                    ItemType.MAGAZINE,
                )
            }
            2 -> {
                StoreFragment.startShowAllOffer(
                    fragment,
                    DiscoverSectionType.LatestItems,
                    fragment.getString(R.string.text_new_release_books),
                    ItemType.BOOK,
                )
            }
            3 -> {
                // Does nothing when there is no tour. Otherwise it moves one step forward; for
                // example, currentIndex 2 moves to target 3.
                fragment.coachMarkTour?.let { it.moveToTarget(it.currentIndex + 1) }
            }
            4 -> {
                StoreFragment.startShowAllOffer(
                    fragment,
                    DiscoverSectionType.FreeBooks,
                    fragment.storeViewModel.freeBooksTitle.value ?: fragment.getString(R.string.free_books_for_you),
                    null
                )
            }
            5 -> {
                fragment.coachMarkTour?.fadeOut()
            }
            else -> {
                // Every actionId outside 0 to 5 opens transaction history, and requireActivity
                // throws if the fragment is detached.
                fragment.startActivity(Intent(fragment.requireActivity(), HistoryTransactionActivity::class.java))
            }
        }
    }
}
