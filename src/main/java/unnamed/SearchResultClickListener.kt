/*
 * Handles clicks on the search result screen: action 0 goes back, and any other value clears
 * search history.
 */
package unnamed

import android.view.View
import androidx.lifecycle.viewModelScope
import com.torberio.scoop.presentation.search.searchResult.SearchResultActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchResultClickListener (
    private val activity: SearchResultActivity,
    private val clickAction: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (clickAction) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                // Launched in viewModelScope, so the clear is cancelled with the view model; the
                // repository call runs on the IO dispatcher, off the main thread.
                activity.viewModel.viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        (activity.viewModel.searchRepository as SearchHistoryRepository).clearSearchHistory()
                    }
                }
            }
        }
    }
}
