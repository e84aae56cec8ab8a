/*
 * Holds one Function1 whose body is chosen by kind. The bodies delete a bookmark row, forward a
 * horizontal drag delta, update paging load states, fill request-content texts, populate a lazy
 * list or set dialog semantics. Each branch casts first, second and param to the types it needs,
 * so a kind that does not match its arguments fails with ClassCastException. Within each branch,
 * flag changes the behavior.
 */
package unnamed

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadType
import androidx.paging.MutableCombinedLoadStateCollection
import com.torberio.scoop.databinding.FragmentRequestContentBinding
import com.torberio.scoop.presentation.profile.requestcontent.RequestContentActivity
import java.io.Serializable

// Several small lambdas share this class; [kind] selects which body runs.
class MultiActionLambda(
    val flag: Boolean,
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Puts dismissState into first and paneTitle into second with kind 5, which is the order the
     * fallback branch casts them in.
     */
    constructor(flag: Boolean, paneTitle: String, dismissState: AutoDismissState) :
        this(flag, dismissState, paneTitle, 5)

    /**
     * Only reorders the arguments, and first and second are stored unchanged.
     */
    constructor(first: Any?, second: Serializable?, flag: Boolean, kind: Int) :
        this(flag, first, second, kind)

    override fun invoke(param: Any?): Any? {
        return when (kind) {
            0 -> {
                val itemId = first as Int?
                val selectors = second as String?
                val connection = param as Connection
                // Columns bind by 1-based index: 1 is itemId, 2 is selectors and 3 is isOnsite,
                // with flag stored as 1 or 0.
                val statement =
                    connection.prepare("DELETE FROM bookmark WHERE itemId = ? AND selectors = ? AND isOnsite = ?")
                try {
                    if (itemId == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindLong(1, itemId.toLong())
                    }
                    if (selectors == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindText(2, selectors)
                    }
                    statement.bindLong(3, if (flag) 1L else 0L)
                    statement.step()
                } finally {
                    // Closing in finally releases the statement even when binding or step throws.
                    statement.close()
                }
                Unit
            }

            1 -> {
                val onDrag = first as ComposeStateHolder
                val holder = second as BooleanHolder
                val change = param as PointerInputChange
                // Horizontal component of the position change, mirrored when the flag is set.
                val deltaX =
                    java.lang.Float.intBitsToFloat((PointerInputChangeUtils.positionChange(change) shr 32).toInt())
                (onDrag.value as (Any?, Float) -> Any?)
                    .invoke(holder.value, if (flag) -deltaX else deltaX)
                Unit
            }

            2 -> {
                val loadType = first as LoadType
                val loadState = second as LoadState
                val states = param as CombinedLoadStates
                // This branch returns whatever the call returns, not Unit.
                MutableCombinedLoadStateCollection.b(flag, loadType, loadState, states)
            }

            3 -> {
                val binding = first as FragmentRequestContentBinding
                val activity = second as RequestContentActivity
                val texts = param as StringPair
                // Both texts are cast before the flag check, so a value that is not a String fails
                // even when the empty-state strings are shown.
                val title = texts.first as String
                val description = texts.second as String
                // When flag is true, the string resources replace the given title and description.
                if (flag) {
                    binding.tvTitle.text = activity.getString(R.string.empty_request_content_title)
                    binding.tvDesc.text = activity.getString(R.string.empty_request_content_desc)
                } else {
                    binding.tvTitle.text = title
                    binding.tvDesc.text = description
                }
                Unit
            }

            4 -> {
                val list = first as List<*>
                val onItemClick = second as (Any?) -> Any?
                val scope = param as LazyListScope
                if (flag) {
                    // While flag is true, this shows exactly ten placeholder items from the shared
                    // loading content and ignores the list.
                    scope.items(10, itemContent = RecommendationSectionSingletons.loadingItem)
                } else {
                    val itemKey = ItemKeyLambda(17)
                    val contentType = NullResultLambda
                    // Adds one item per list element, with the key and content-type lambdas built
                    // over the same list and the item content given onItemClick.
                    val size = list.size
                    val key = IndexedItemLambda(itemKey, list)
                    val type = NullCategoryLambda(contentType, list)
                    val content = composableLambdaInstance(
                        802480018,
                        true,
                        ProductCardItemsLambda(list, onItemClick)
                    )
                    scope.items(size, key, type, content)
                }
                Unit
            }

            else -> {
                // This is the fallback for kind 5 and for any other value not matched above. The
                // live region is set to polite only when flag is true, while the pane title and
                // dismiss action are always set.
                val paneTitle = second as String
                val dismissState = first as AutoDismissState
                val receiver = param as SemanticsPropertyReceiver
                if (this.flag) {
                    receiver.setLiveRegion(LiveRegionMode.Polite)
                }
                receiver.setPaneTitle(paneTitle)
                receiver.dismiss(action = AutoDismissAction(dismissState, 0))
                Unit
            }
        }
    }
}
