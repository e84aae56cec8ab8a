/*
 * Debounces reader search. After the delay, it searches only if the shared query state still
 * equals this query, so superseded input is dropped.
 */
package unnamed

import com.torberio.scoop.presentation.reader.fragment.search.ReaderSearchFragment
import kotlinx.coroutines.delay

suspend fun searchDebounceAction(
    delay: Long,
    queryState: kotlin.jvm.internal.Ref.ObjectRef<String>,
    query: String,
    fragment: ReaderSearchFragment
) {
    delay(delay)
    if (queryState.element == query) {
        fragment.searchOnTextChange(query)
    }
}
