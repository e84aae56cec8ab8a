/*
 * Maps an integer kind to one coroutine launch on the scope, each using a LaunchedBlock for the
 * owning SyncRepository with a different block code; invoke returns Unit for every kind except 1,
 * which returns true.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Launches the coroutine action selected by kind on the given scope.
class LaunchCallable(
    private val owner: SyncRepository,
    private val scope: CoroutineScope,
    private val kind: Int,
) : Supplier2<Any?> {

    /**
     * Same as the primary constructor with scope and owner swapped, so callers can pass either
     * order.
     */
    constructor(scope: CoroutineScope, owner: SyncRepository, kind: Int) : this(owner, scope, kind)

    override fun invoke(): Any? = when (kind) {
        0 -> {
            scope.launch(block = LaunchedBlock(owner, null, 0))
            Unit
        }
        1 -> {
            // Launches only if the anchor state accepts the partially expanded detent, but true is
            // returned either way.
            if (owner.anchorState.confirmValueChange(SheetDetent.PartiallyExpanded)) {
                scope.launch(block = LaunchedBlock(owner, null, 3))
            }
            true
        }
        2 -> {
            // Nothing is launched while the owner is not visible.
            if (owner.isVisible()) scope.launch(block = LaunchedBlock(owner, null, 7))
            Unit
        }
        3 -> {
            scope.launch(block = LaunchedBlock(owner, null, 8))
            Unit
        }
        4 -> {
            scope.launch(block = LaunchedBlock(owner, null, 10))
            Unit
        }
        5 -> {
            scope.launch(block = LaunchedBlock(owner, null, 11))
            Unit
        }
        6 -> {
            scope.launch(block = LaunchedBlock(owner, null, 12))
            Unit
        }
        7 -> {
            scope.launch(block = LaunchedBlock(owner, null, 13))
            Unit
        }
        else -> {
            scope.launch(block = LaunchedBlock(owner, null, 14))
            Unit
        }
    }
}
