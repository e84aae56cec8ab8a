/*
 * Runs one of four collection jobs for an author detail screen, chosen by caseId. Case 0 watches
 * the adapter's load states and case 1 watches the view model's location flow. The else branch
 * collects the view model's count and passes each value to a new collector with caseId 2, which
 * writes it into tvCount and shows that view. Each collecting case uses collectLatest, so invoke
 * stays suspended for as long as its flow keeps running.
 */
package unnamed

import com.torberio.scoop.presentation.author.AuthorDetailActivity
import com.torberio.scoop.presentation.uikit.extension.setVisible
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull

class AuthorDetailCollector(
    private val activity: AuthorDetailActivity,
    private val caseId: Int
) : suspend (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(input: Any?) {
        when (caseId) {
            0 -> {
                // If no adapter is set yet, case 0 returns at once and collects nothing; it does
                // not wait for one to appear.
                val adapter = activity.adapter ?: return
                val loadStates = adapter.loadStateFlow
                    .distinctUntilChangedBy { it.refresh }
                LoadStatesFlow(loadStates)
                    .collectLatest(ActivityStateCollector(1, activity, null) as suspend (Any?) -> Unit)
            }
            1 -> {
                activity.getViewModel().locationFlow
                    .filterNotNull()
                    .collectLatest(ActivityFlowCollector(5, activity, null) as suspend (Any?) -> Unit)
            }
            2 -> {
                // Invoked per emitted book count
                val count = (input as Number).toInt()
                activity.getBinding().tvCount.text = activity.getString(R.string.book_count, count)
                activity.getBinding().tvCount.setVisible()
            }
            else -> {
                activity.getViewModel().count
                    .filterNotNull()
                    .collectLatest(AuthorDetailCollector(activity, 2))
            }
        }
    }
}
