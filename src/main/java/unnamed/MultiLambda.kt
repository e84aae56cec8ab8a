/*
 * Packs many small parameterless callbacks into one class. The type fixed at construction picks a
 * branch of invoke, and target is cast to whatever that branch needs, so a target of the wrong
 * class fails with ClassCastException. The branches cover Compose node upkeep, such as overscroll
 * effects, graphics layers, text substitution and subcomposition remeasure, as well as snapshot
 * change delivery. Other branches do Android screen work: inflating bindings, reading intent
 * extras and starting the main activity. Some branches return a computed value and others return
 * Unit, so a caller must know which type it built.
 */
package unnamed

import android.app.Activity
import android.os.Build
import android.os.Parcelable
import android.view.inputmethod.BaseInputConnection
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.ViewModelStoreProvider
import com.torberio.scoop.databinding.ActivitySubscriptionBinding
import com.torberio.scoop.databinding.ActivityWebViewProfileBinding
import com.torberio.scoop.domain.model.smartpin.InitialLocationModel
import com.torberio.scoop.presentation.main.MainActivity
import com.torberio.scoop.presentation.profile.subscription.SubscriptionActivity
import com.torberio.scoop.presentation.profile.webViewProfile.WebViewerActivity
import com.torberio.scoop.presentation.reader.ReaderActivity
import com.torberio.scoop.presentation.reader.fragment.tab.tableOfContent.TableOfContentFragment
import com.torberio.scoop.presentation.smartpin.landing.SmartPinLandingViewModel
import com.torberio.scoop.presentation.smartpin.productlist.SmartPinProductListActivity
import com.torberio.scoop.presentation.smartpin.productlist.SmartPinProductListViewModel
import kotlin.reflect.KType
import kotlinx.coroutines.launch

class MultiLambda(
    private val target: Any?,
    private val type: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            // Reads the overscroll factory from the composition local and rebuilds the effect from
            // its context, density, glow color and padding. A null factory clears the effect. Any
            // non-null factory is cast to EdgeEffectOverscrollFactory.
            0 -> {
                val modifier = target as OverscrollHostNode
                val factory = modifier.currentValueOf(LocalOverscrollFactory)
                modifier.overscrollFactory = factory
                modifier.overscrollEffect = if (factory != null) {
                    val edgeEffectFactory = factory as EdgeEffectOverscrollFactory
                    EdgeEffectOverscrollEffect(
                        edgeEffectFactory.context,
                        edgeEffectFactory.density,
                        edgeEffectFactory.glowColor,
                        edgeEffectFactory.drawPadding
                    )
                } else null
                Unit
            }
            1 -> {
                val tracker = target as LongSnapshot
                // A missing source resets the snapshot to 0. Otherwise the state's number is
                // widened to Long, so an Int 5 is stored as 5L.
                tracker.snapshot = tracker.source?.let { (it.state.value as Number).toLong() } ?: 0L
                Unit
            }
            2 -> {
                val wrapper = target as NestedValue
                wrapper.holder.value
            }
            3 -> {
                // Returns target unchanged.
                val model = target
                model
            }
            4 -> {
                val entry = target as KeyedEntry
                // Hashes the entry together with its own key through hashCodeImpl.
                hashCodeImpl(entry, entry.key)
            }
            5 -> {
                // Returns the classifier of the first type projection. An empty list throws
                // IndexOutOfBoundsException.
                val projections = target as ArrayList<*>
                (projections[0] as KType).classifier
            }
            6 -> {
                // Yields the resolver's result for the packed size, or null while the size is
                // unspecified or empty.
                val holder = target as SizedContent
                val sizeState = holder.sizeState
                // 9205357640488583168L packs two Float.NaN halves
                if (sizeState.value.packedValue != 9205357640488583168L && !sizeState.value.isEmpty()) {
                    holder.resolver.resolve(sizeState.value.packedValue)
                } else null
            }
            7 -> {
                // MainActivity is started from this activity before the activity is finished. A
                // null activity skips both steps.
                val activity = target as Activity?

                activity?.let {
                    MainActivity.launchPopTo(it)
                    it.finish()
                }
                Unit
            }
            8 -> {
                val viewModel = target as SmartPinLandingViewModel
                // The flag is set before the launch, so only the first call starts
                // LandingLoadBlock. Later calls return Unit until something else clears
                // hasValidated.
                if (viewModel.hasValidated) return Unit
                viewModel.hasValidated = true
                viewModel.viewModelScope.launch(block = LandingLoadBlock(viewModel))
                Unit
            }
            9 -> {
                // Reads the InitialLocationModel from the intent extras. From API 34 on it goes
                // through readLocationInfo, and below that through the "location_info" key, where
                // a value of another type becomes null. A missing intent or missing extras also
                // give null.
                val activity = target as SmartPinProductListActivity
                (if (Build.VERSION.SDK_INT >= 34) {
                    activity.intent?.extras?.let { readLocationInfo(it) as Parcelable? } as InitialLocationModel?
                } else {
                    activity.intent?.extras?.getParcelable<Parcelable>("location_info") as? InitialLocationModel
                })
            }
            10 -> {
                val viewModel = target as SmartPinProductListViewModel
                // Same single-launch guard as type 8, but using isSyncing and
                // ProductListLoadBlock.
                if (viewModel.isSyncing) return Unit
                viewModel.isSyncing = true
                viewModel.viewModelScope.launch(block = ProductListLoadBlock(viewModel, 0))
                Unit
            }
            11 -> {
                // Delivers pending invalidations. Under the lock, and only when no delivery is
                // already running, onChanged is called for each invalidated element of every scope
                // map, and that map's set is then cleared. The finally block resets
                // sendingNotifications even if a callback throws. The loop repeats while
                // drainChanges returns true, so changes that arrive during a pass go out in the
                // next pass.
                val notifier = target as SnapshotChangeNotifier
                do {
                    synchronized(notifier.lock) {
                        if (!notifier.sendingNotifications) {
                            notifier.sendingNotifications = true
                            try {
                                val scopeMaps = notifier.scopeMaps
                                val content = scopeMaps.content
                                val size = scopeMaps.size
                                for (index in 0 until size) {
                                    val scopeMap = content[index] as SnapshotChangeNotifier.ScopeMap
                                    val invalidated = scopeMap.invalidated
                                    val onChanged = scopeMap.onChanged
                                    val elements = invalidated.elements
                                    val metadata = invalidated.metadata
                                    // Groups 0 through size - 2 are walked, so the final Long of
                                    // metadata is never read. An array with fewer than two Longs
                                    // skips the walk.
                                    val lastIndex = metadata.size - 2
                                    // visit every occupied slot of the set
                                    if (lastIndex >= 0) {
                                        var group = 0
                                        while (true) {
                                            var slot = metadata[group]
                                            // Each Long holds one byte per slot, eight slots per
                                            // group. This test skips a group in which no slot is
                                            // occupied.
                                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                                // The result is 7 for the last group and 8 for every
                                                // other group. For example, with lastIndex 2, group
                                                // 0 gives (-2).inv() = 1, and 1 ushr 31 = 0, so 8
                                                // slots. Group 2 gives 0.inv() = -1, and -1 ushr 31
                                                // = 1, so 7 slots.
                                                val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                                                for (offset in 0 until slotCount) {
                                                    if ((slot and 0xFFL) < 128L) {
                                                        // A byte below 128 marks an occupied slot. Its
                                                        // element sits at group * 8 + offset, so group 2,
                                                        // offset 3 is element 19.
                                                        onChanged(elements[(group shl 3) + offset])
                                                    }
                                                    slot = slot shr 8
                                                }
                                                if (slotCount != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastIndex) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // Cleared after delivery, so each invalidation is reported
                                    // once per pass.
                                    invalidated.clear()
                                }
                            } finally {
                                notifier.sendingNotifications = false
                            }
                        }
                    }
                } while (notifier.drainChanges())
                Unit
            }
            12 -> {
                val cs = target as CharSequence
                cs.iterator()
            }
            13 -> {
                val node = target as LayerOwnerNode

                // The layer is created on the first call and stored in the node. Later calls
                // return the stored layer.
                node.graphicsLayer ?: node.requireGraphicsContext().createLayer().also {
                    node.graphicsLayer = it
                }
            }
            14 -> {
                val state = (target as SubcomposeStateHolder).state()
                val root = state.root
                val childCount = (root.childList() as ObjectVector.ListView).vector.size
                // Runs only when the current index differs from the root's child count. It uses
                // the same group walk as type 11 to flag node states.
                if (state.currentIndex != childCount) {
                    val nodeStates = state.nodeStates
                    val values = nodeStates.values
                    val metadata = nodeStates.metadata
                    val lastIndex = metadata.size - 2
                    // mark every stored node state for recomposition
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var slot = metadata[group]
                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                                for (offset in 0 until slotCount) {
                                    if ((slot and 0xFFL) < 128L) {
                                        (values[(group shl 3) + offset] as SubcompositionsState.NodeState).forceRecompose = true
                                    }
                                    slot = slot shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                    // With a lookahead root, lookahead remeasure is requested; otherwise plain
                    // remeasure is requested. Each request is skipped if one is already pending.
                    if (root.lookaheadRoot != null) {
                        if (!root.layoutDelegate.lookaheadMeasurePending) {
                            root.requestLookaheadRemeasure()
                        }
                    } else if (!root.isMeasurePending()) {
                        state.root.requestRemeasure()
                    }
                }
                Unit
            }
            15 -> {
                val activity = target as SubscriptionActivity
                ActivitySubscriptionBinding.inflate(activity.layoutInflater)
            }
            16 -> {
                val fragment = target as TableOfContentFragment
                (fragment.activity as ReaderActivity).tabFragment
            }
            17 -> {
                val node = target as SimpleTextNode

                // Clearing the substitution changes what the node shows, so semantics, measurement
                // and drawing are all invalidated. Type 21 does the same for RichTextNode.
                node.textSubstitution = null

                node.invalidateSemantics()

                node.invalidateMeasurement()

                node.invalidateDraw()

                true
            }
            18 -> {
                val source = target as ValueSource
                (source as BasicValueSource).value
            }
            19 -> {
                val host = target as InputHost
                // Passes false for fullEditor, so this is not a full text editor connection.
                BaseInputConnection(host.view, false)
            }
            20 -> {
                val element = target as SizedElement
                element.measuredSize()
            }
            21 -> {
                val node = target as RichTextNode
                node.textSubstitution = null
                node.invalidateSemantics()
                node.invalidateMeasurement()
                node.invalidateDraw()
                true
            }
            22 -> {
                val toggleNode = target as CheckToggleNode
                // Passes the inverse of checked, so a checked node reports false.
                toggleNode.onCheckedChange(!toggleNode.checked)
                Unit
            }
            23 -> {
                val loadStateFlow = target as RtlMirroredPainter
                loadStateFlow.invalidateTick.value = Unit
                Unit
            }
            24 -> {
                val key = target as TripleKey
                // Packs three values into one BigInteger as 32-bit fields: first above bit 64,
                // second above bit 32, third at the bottom. For example, 1, 2, 3 gives 1·2^64 +
                // 2·2^32 + 3.
                java.math.BigInteger.valueOf(key.first.toLong())
                    .shiftLeft(32).or(java.math.BigInteger.valueOf(key.second.toLong()))
                    .shiftLeft(32).or(java.math.BigInteger.valueOf(key.third.toLong()))
            }
            25 -> {
                val pair = target as ValueHolder3
                (pair.value as () -> Any?).invoke()
                Unit
            }
            26 -> {
                val viewModelStoreProvider = target as ViewModelStoreProvider
                ViewModelStoreProvider.a(viewModelStoreProvider)
            }
            27 -> {
                val activity = target as WebViewerActivity
                ActivityWebViewProfileBinding.inflate(activity.layoutInflater)
            }
            28 -> {
                val factory = target as DelegateFactory
                // Each call builds a new DelegateWrapper around the factory's delegate.
                DelegateWrapper(factory.delegate)
            }
            else -> {
                // Every type not matched above, including negative numbers and numbers above 28,
                // enqueues target as a QueuedTask.
                val task = target as QueuedTask
                enqueue(task)
                Unit
            }
        }
    }
}
