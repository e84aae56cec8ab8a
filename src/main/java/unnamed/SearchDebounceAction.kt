package unnamed

import com.torberio.scoop.presentation.reader.fragment.search.ReaderSearchFragment
import kotlinx.coroutines.delay

suspend fun searchDebounceAction(
    delay: Long,
    queryState: ValueHolder,
    query: String,
    fragment: ReaderSearchFragment
) {
    delay(delay)
    // Searches only if the query stayed unchanged through the delay.
    if (queryState.value == query) {
        fragment.searchOnTextChange(query)
    }
}
