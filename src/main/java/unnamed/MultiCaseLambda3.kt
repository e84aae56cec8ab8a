/*
 * Runs one-argument callbacks for three jobs: placing a column's children, two beyond-bounds focus
 * searches, and finishing a zip download. The when on caseIndex casts the captures and the
 * argument to the types that job needs.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.torberio.scoop.domain.model.metaitem.MetaFileType
import com.torberio.scoop.presentation.uikit.extension.extractZipFile
import timber.log.Timber

// Several lambdas share this class; caseIndex selects the body and the meaning of the captures.
@Suppress("UNCHECKED_CAST")
class MultiCaseLambda3(
    val capture1: Any?,
    val capture2: Any?,
    val capture5: Int,
    val capture3: Any?,
    val capture4: Any?,
    val caseIndex: Int,
) : Function1<Any?, Any?> {

    /**
     * Focus callers pass capture3 before capture5, and this constructor puts them back into the
     * primary constructor's order.
     */
    constructor(
        capture1: FocusTargetNode,
        capture2: FocusTargetNode,
        capture3: Any?,
        capture5: Int,
        capture4: (FocusTargetNode) -> Boolean,
        caseIndex: Int,
    ) : this(capture1, capture2, capture5, capture3, capture4, caseIndex)

    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0x0 -> {
            // capture5 is the size that children are aligned within, and mainAxisPositions gives
            // each child's main-axis offset by index.
            val placeables = capture1 as Array<Placeable>
            val policy = capture2 as ColumnMeasurePolicy
            val measureScope = capture3 as MeasureScope
            val mainAxisPositions = capture4 as IntArray
            val placementScope = p1 as Placeable.PlacementScope
            placeables.forEachIndexed { index, placeable ->
                val rowColumnParentData = getRowColumnParentData(placeable)
                val layoutDirection = measureScope.layoutDirection
                val crossAxisAlignment = rowColumnParentData?.crossAxisAlignment
                // A child's own cross-axis alignment from its parent data comes first. The
                // column's horizontal alignment is used only when there is none. Note that the two
                // align calls take their size arguments in opposite orders.
                val crossAxisPosition = crossAxisAlignment?.align(capture5, placeable.width, layoutDirection)
                    ?: policy.horizontalAlignment.align(placeable.width, capture5, layoutDirection)
                with(placementScope) {
                    placeable.place(crossAxisPosition, mainAxisPositions[index])
                }
            }
            Unit
        }
        0x1 -> {
            val initialFocus = capture1 as FocusTargetNode
            val node = capture2 as FocusTargetNode
            val focusedItem = capture3 as FocusTargetNode
            val onFound = capture4 as (FocusTargetNode) -> Boolean
            val scope = p1 as BeyondBoundsScope
            // If the active focus target is no longer initialFocus, return true without searching.
            if (initialFocus !== (node.requireOwner().focusOwner as DefaultFocusOwner).activeFocusTargetNode) {
                true
            } else {
                val found = searchChildren(node, focusedItem, capture5, onFound)
                // null comes back only when nothing was found and more content remains. Otherwise
                // the result is returned, even false.
                if (found || !scope.hasMoreContent) found else null
            }
        }
        0x2 -> {
            val handler = capture1 as DownloadResultHandler
            val fragment = capture2 as Fragment
            val type = capture3 as MetaFileType
            val onDone = capture4 as () -> Unit
            val zipKey = p1 as String
            // An empty key reports an error through the handler and skips both extraction and
            // onDone.
            if (zipKey.isEmpty()) {
                handler.showError("generate zip key", Exception("generate zip key is empty"))
            } else {
                // capture5 goes straight to extractZipFile, and onDone runs only after the
                // extraction call returns.
                extractZipFile(fragment.requireContext(), capture5, zipKey, type)
                Timber.x("DownloadStatus-All")
                Timber.a("Completly Done")
                onDone()
            }
            Unit
        }
        else -> {
            // This works like case 1 but searches children against a rectangle rather than a
            // focused node.
            val initialFocus = capture1 as FocusTargetNode
            val node = capture2 as FocusTargetNode
            val focusedRect = capture3 as Rect
            val onFound = capture4 as (FocusTargetNode) -> Boolean
            val scope = p1 as BeyondBoundsScope
            if (initialFocus !== (node.requireOwner().focusOwner as DefaultFocusOwner).activeFocusTargetNode) {
                true
            } else {
                val found = searchChildrenInRect(node, capture5, focusedRect, onFound)
                if (found || !scope.hasMoreContent) found else null
            }
        }
    }

}
