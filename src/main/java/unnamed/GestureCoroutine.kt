package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive

/**
 * Both functions build lazy sequences, so nothing in collectTree runs until the caller iterates.
 */
internal class GestureCoroutine {
  fun collectTree(
    pointerEventPass: TreeVisitor,
    onEventWhenTouchSlopReached: TreeRoot,
  ) = sequence {
    collectRecursively(
      pointerEventPass,
      TraversalState(),
      onEventWhenTouchSlopReached,
      false,
      true,
    )
  }

  /**
   * Runs [awaitPointerEventScope] repeatedly while [predicate] is active, waiting for all pointers
   * to be up after each run. A cancellation is rethrown once [predicate] is no longer active.
   */
  fun awaitGesture(
    predicate: CoroutineContext,
    awaitPointerEventScope: suspend EventHandle.() -> Unit,
  ): suspend EventHandle.() -> Unit = {
    while (predicate.isActive) {
      try {
        awaitPointerEventScope()
        awaitAllPointersUp()
      } catch (e: CancellationException) {
        if (!predicate.isActive) {
          throw e
        }
        // A cancellation while the predicate is still active only restarts the loop, after every
        // pointer has lifted.
        awaitAllPointersUp()
      }
    }
  }

  fun <T : Any> collectNonNull(block: () -> T?): Sequence<T> = sequence {
    while (true) {
      // The sequence ends at the first null from block, which is never yielded.
      yield(block() ?: break)
    }
  }
}
