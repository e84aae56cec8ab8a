/*
 * Sets Compose content on an `AbstractComposeView`. On the first call in the process, a coroutine
 * is started that sends snapshot apply notifications whenever a global snapshot write is observed.
 * The view's `AndroidComposeView` child is reused or created and then linked to the parent
 * context. A `WrappedComposition` cached in a view tag is reused, or a new one is built and
 * cached. The content is then set and a fresh `FrameEndScheduler` is attached.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.AndroidComposeView
import java.util.Collections
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

/**
 * Shared layout params used when a new compose view is added to its host.
 */
@JvmField
val wrapContentParams =
    ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

/**
 * Returns a `NodeApplier` rooted at the given node, typed as `Options`.
 */
fun createApplier(root: LayoutNode): Options {
    return NodeApplier(root)
}

fun AbstractComposeView.setContent(
    parent: ComposeRootContext,
    content: @Composable () -> Unit
): Composition {
    // compareAndSet lets only the first caller run this one-time setup, even when calls race.
    if (GlobalSnapshotFlag.started.compareAndSet(false, true)) {
        // With capacity 1 and trySend, writes made while a notification is already pending are
        // dropped, so a burst of writes yields one apply pass.
        val channel = Channel<Unit>(1)
        CoroutineScope(FrameDispatch.globalContext.value).launch {
            channel.consumeEach { Snapshot.sendApplyNotifications() }
        }
        val writeObserver: (Any) -> Unit = { channel.trySend(Unit) }
        // Registers the observer for writes to the global snapshot
        synchronized(getLock()) {
            // The observer list is replaced with a new list under the lock rather than modified in
            // place.
            globalWriteObservers = globalWriteObservers + writeObserver
        }
        advanceGlobalSnapshot()
    }

    // An existing first child that is an `AndroidComposeView` is reused and relinked to the
    // parent; otherwise a new view is created and added with wrap-content params.
    val composeView = if (childCount > 0) {
        (getChildAt(0) as? AndroidComposeView)?.also { it.composeViewContext = parent }
    } else {
        removeAllViews(); null
    } ?: AndroidComposeView(context, parent).also {
        addView(it.view, wrapContentParams)
    }

    composeView.composeViewContext = parent

    if (composeViewContext != null) {
        parent.increment()
        // Records that this call incremented the parent's count.
        composeView.composeViewContextIncrementedDuringInit = true
    }

    if (ComposeInspection.isDebugInspectorInfoEnabled() &&
        composeView.getTag(R.id.inspection_slot_table_set) == null) {
        // A set backed by a `WeakHashMap` does not keep its elements alive.
        composeView.setTag(
            R.id.inspection_slot_table_set,
            Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
        )
    }

    // Caching the composition in a tag means repeated setContent calls on the same view reuse one
    // composition instead of creating another.
    val unwrappedComposition =
        composeView.getTag(R.id.wrapped_composition_tag) as? WrappedComposition
            ?: WrappedComposition(
                composeView,
                Composition(NodeApplier(composeView.root), parent.compositionContext())
            ).also {
                composeView.setTag(R.id.wrapped_composition_tag, it)
            }

    unwrappedComposition.setContent(content)

    // A new scheduler is created on every call and replaces the view's previous one.
    val frameEndScheduler = FrameEndScheduler(parent.compositionContext())

    composeView.frameEndScheduler = frameEndScheduler

    return unwrappedComposition
}
