/*
 * Bundles many small callbacks into one Function1 type. The constructor stores three captured
 * values and a kind code; each call casts those values to the types that kind expects and runs the
 * matching branch, using the single argument only where that branch needs it. Kinds 0 through 14
 * have their own branches, and any other kind falls through to the painter-state callback branch.
 * A kind paired with captured values of the wrong types fails at call time, not at construction.
 * Branches cover LiveData observation, sheet accessibility actions, channel gathering, navigation,
 * subscriptions, reader slider sync, key registration, channel shutdown, flow collection, list
 * content, text styling and image painter states.
 */
package unnamed

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import coil3.request.NullRequestDataException
import com.torberio.scoop.databinding.NewFragmentProfileBinding
import com.torberio.scoop.domain.model.profile.UserProfileUiModel
import com.torberio.scoop.presentation.profile.ProfileFragment
import com.torberio.scoop.presentation.profile.subscription.SubscriptionActivity
import com.torberio.scoop.presentation.reader.ReaderActivity
import com.torberio.scoop.presentation.smartpin.landing.SmartPinLandingViewModel
import com.torberio.scoop.presentation.smartpin.productlist.SmartPinProductListViewModel
import com.telnetro.core.base.IntegerRange
import com.telnetro.core.locator.SimpleLocatorData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.TasksKt
import java.util.ArrayList

/**
 * first, second and third are captured once and read differently per kind; all four properties are
 * vals, so a given instance always runs the same branch.
 */
class DispatchingFunction(
    val first: Any?, val second: Any?, val third: Any?, val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Most branches return Unit for pure side effects, a disposable object where an observer or
     * job is registered, or a transformed value for the mapping branches.
     */
    override fun invoke(p1: Any?): Any? {

        when (kind) {
            0 -> {
                val locationLiveData = first as LiveData<Any?>
                val lifecycleOwner = second as LifecycleOwner
                val state = third as MutableStateCell<Any?>

                val observer = object : Observer<Any?> {
                    override fun onChanged(value: Any?) {
                        state.setValue(value)
                    }
                }

                // Registering through the owner ties the observer to that owner's lifecycle. The
                // returned object keeps this LiveData together with this exact observer instance,
                // which is anonymous and cannot be reached any other way.
                locationLiveData.observe(lifecycleOwner, observer)

                return LiveDataObserverDisposable(locationLiveData, observer)
            }

            1 -> {
                val modalSheetState = first as SyncRepository
                val onDismiss = second as () -> Unit
                val coroutineScope = third as CoroutineScope
                val receiver = p1 as SemanticsActionReceiver

                // The dismiss action is always registered; at most one of expand or collapse
                // follows, depending on the sheet's current position.
                receiver.dismiss("Dismiss action") {
                    onDismiss()
                }
                // A partially expanded sheet offers expand. Otherwise collapse is offered only
                // when the current anchor set has a partially expanded position, so a sheet
                // without that anchor gets neither.
                if (modalSheetState.currentValue == SheetPosition.PartiallyExpanded) {
                    receiver.expand("Expand action") {
                        modalSheetState.expandSheet(coroutineScope)
                    }
                } else if ((modalSheetState.anchors.current() as AnchorSet).positions.containsKey(SheetPosition.PartiallyExpanded)) {
                    receiver.collapse("Collapse action") {
                        modalSheetState.collapseSheet(coroutineScope)
                    }
                }

                return Unit
            }

            2 -> {
                val inits = first as Set<Any?>
                val channelHolder = second as ChannelHolder
                val collected = third as ValueHolder3

                // Keys outside inits, and keys with no entry in channelsByKey, add nothing to the
                // result.
                if (p1 in inits) {
                    val channels = channelHolder.channelsByKey.get(p1)
                    if (channels != null) {
                        // An entry is either a set of channels, walked slot by slot below, or a
                        // single channel added directly.
                        if (channels is MutableElementSet) {
                            val elements = channels.elements
                            val metadata = channels.metadata
                            // Each metadata long describes a group of eight slots, matching
                            // elements index (i shl 3) + j and the 8-bit shift per slot. lastIndex
                            // is the last group scanned, and with one word of metadata or less the
                            // loop is skipped.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    // Groups of eight slots that are all free are skipped
                                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // For i < lastIndex, i - lastIndex is negative, its
                                        // inverse is non-negative and ushr 31 gives 0, so count is
                                        // 8. At i == lastIndex the inverse is -1, ushr 31 gives 1,
                                        // so only 7 slots of the last group are scanned.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            // A low byte below 128 marks an occupied slot;
                                            // shifting by 8 afterwards brings the next slot's byte
                                            // into the low position.
                                            if ((slot and 0xffL) < 128L) {
                                                val channel = elements[(i shl 3) + j] as SendChannel<*>
                                                var list = collected.value
                                                // The result list is created on first use, so
                                                // collected.value stays null when no channel is
                                                // found.
                                                if (list == null) {
                                                    list = ArrayList<Any?>()
                                                    collected.value = list
                                                }
                                                (list as MutableList<Any?>).add(channel)
                                            }
                                            slot = slot shr 8
                                        }
                                        // A count below 8 only happens on the last group, so the
                                        // scan ends there.
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            val channel = channels as SendChannel<*>
                            var list = collected.value
                            if (list == null) {
                                list = ArrayList<Any?>()
                                collected.value = list
                            }
                            (list as MutableList<Any?>).add(channel)
                        }
                    }
                }

                return Unit
            }

            3 -> {
                return Navigator.b(
                    first as Navigator<*>,
                    second as NavOptions?,
                    third as Navigator.Extras?,
                    p1 as NavBackStackEntry
                )
            }

            4 -> {
                val user = first as UserProfileUiModel
                val fragment = second as ProfileFragment
                val binding = third as NewFragmentProfileBinding
                // Users with an active buffet go straight to the subscription screen; others get
                // the same handling as a tap on the subscribe text view.
                if (user.hasActiveBuffet) {
                    val context = fragment.requireContext()

                    context.startActivity(Intent(context, SubscriptionActivity::class.java))
                } else {
                    binding.tvSubscribe.performClick()
                }

                return Unit
            }

            5 -> {
                val simpleLocatorData = first as SimpleLocatorData
                val listener = second as ReaderActivity.VisibleContentListener
                val activity = third as ReaderActivity
                val visibleRange = p1 as IntegerRange
                // Nothing happens unless the locator's first selector equals the listener's
                // current one; a locator with no selectors compares null against it.
                if (simpleLocatorData.selectors.firstOrNull() != listener.currentSelector) {
                } else if (visibleRange.start == 0) {
                    activity.binding.sliderReadingPosition.setValue(0.0F)
                } else {
                    val minValue = visibleRange.start.toFloat()
                    val maxValue = visibleRange.end.toFloat()
                    val value = activity.binding.sliderReadingPosition.value

                    // The slider keeps its value while it lies inside the visible range and
                    // otherwise jumps to the range end. For example, with range 10..20, a value of
                    // 25 becomes 20 while 15 stays.
                    if (minValue <= value && value <= maxValue) {
                    } else {
                        activity.binding.sliderReadingPosition.setValue(visibleRange.end * 1F)
                    }
                }

                return Unit
            }

            6 -> {
                val holder = first as MapEntryHolder
                val key = second
                val entry = third as RegistryEntry
                val entries = holder.entries
                // Each key may be registered once. A fresh key is taken out of pending, stored and
                // returned wrapped in a disposable; a repeated key goes to raiseError, and the
                // trailing null is returned only if raiseError returns normally.
                if (!entries.containsKey(key)) {
                    holder.pending.remove(key)
                    entries.set(key, entry)

                    return MapEntryDisposable(holder, key, entry)
                } else {
                    raiseError("Key $key was used multiple times ")
                }

                return null
            }

            7 -> {
                val onFailure = first as (Throwable?) -> Unit
                val worker = second as ChannelWorker
                val onUndelivered = third as (Any?, Throwable?) -> Unit
                val e = p1 as Throwable?
                onFailure(e)
                val channel = worker.channel
                // Closing first stops new sends, so the loop hands each element still buffered to
                // onUndelivered with the same cause. It stops at the first empty or failed
                // receive, and also at a null element.
                channel.close(e)
                while (true) {
                    val value = channel.tryReceive()
                        .getOrNull()
                        ?: return Unit
                    onUndelivered(value, e)
                }
            }

            8 -> {
                val scope = first as CoroutineScope
                val smartPinLandingViewModel = second as SmartPinLandingViewModel
                val onEvent = third as (Any?) -> Unit
                val effectScope = p1 as LifecycleResumePauseEffectScope

                // Collection runs until the flow ends or the job is cancelled; the returned object
                // pairs the job with the effect scope it belongs to.
                val job: Job = scope.launch {
                    smartPinLandingViewModel.nfoflows.collect { latest ->
                        onEvent(latest)
                    }
                }

                return LifecycleJobDisposable(effectScope, job)
            }

            9 -> {
                val scope = first as CoroutineScope
                val productListVM = second as SmartPinProductListViewModel
                val modalSheetState = third as SyncRepository
                val effectScope = p1 as LifecycleResumePauseEffectScope

                val job: Job = scope.launch {
                    productListVM.nfoflows.collect { state ->
                        if (state is SmartPinProductListViewModel.SmartPinListState.OptionProductLinksFetched) {
                            modalSheetState.hide()
                            productListVM.loadProductPageOnSheetDismiss = true
                        }
                    }
                }

                return ObserverJobDisposable(effectScope, job)
            }

            10 -> {
                val itemRangeScrollState = first as ListScrollEvent
                val emptyContent = second as (Any?, Any?) -> Any?
                val rowContent = third as (Any?, Any?, Any?) -> Any?
                val listScope = p1 as ListContentScope

                // An idle state adds a single item drawn by emptyContent, a loading state adds
                // nothing, and only a finished scroll adds rows.
                when (itemRangeScrollState) {
                    is IdleState -> {
                        listScope.item(content = composableLambdaInstance(2125039904, true) { _: Any?, composer: Any?, changed: Int ->
                            emptyContent(composer, changed)
                        })
                    }

                    is ScrollFinished -> {
                        // Items are grouped in pairs, so five items give three rows with the last
                        // holding one item. Each row lambda looks up its pair by index.
                        val itemsChunked = itemRangeScrollState.items.chunked(2)
                        (listScope as ListIntervalContent).items(
                            itemsChunked.size,
                            null,
                            { _: Int -> null },
                            composableLambdaInstance(2039820996, true) { _: Any?, index: Int, composer: Any?, changed: Int ->
                                rowContent(itemsChunked[index], composer, changed)
                            }
                        )
                    }

                    is LoadingState2 -> {}
                }

                return Unit
            }

            11 -> {
                return TasksKt.a(
                    first as CancellationSource,
                    second as Deferred<*>,
                    third as CompletionSource,
                    p1 as Throwable?
                )
            }

            12 -> {
                val previousMatched = first as BooleanFlag
                val targetRange = second as StyledText.Range
                val replacementStyle = third as TextStyleSpan?
                val range = p1 as StyledText.Range
                val result: StyledText.Range
                // previousMatched carries state across calls. A range is replaced only when the
                // range handled just before it equalled targetRange and this one is a
                // TextStyleSpan with the same start and end.
                if (previousMatched.value) {
                    val item = range.item
                    val end = range.end
                    val start = range.start
                    if (item is TextStyleSpan && start == targetRange.start && end == targetRange.end) {
                        // A null replacement style falls back to a default TextStyleSpan over the
                        // same bounds.
                        result = StyledText.Range(replacementStyle ?: TextStyleSpan(), start, end)
                    } else {
                        result = range
                    }
                } else {
                    result = range
                }
                // Set after the decision, so it describes this range for the next call.
                previousMatched.value = targetRange == range
                return result
            }

            13 -> {
                return Transformations.a(
                    first as (Any?) -> Any?,
                    second as ValueHolder3,
                    third as MediatorLiveData<Any?>,
                    p1
                )
            }

            14 -> {
                // A non-null success painter wraps a new success state; failures pick a painter by
                // cause, and other states pass through unchanged.
                val successPainter = first as ImagePainter?
                val fallbackPainter = second as ImagePainter?
                val errorPainter = third as ImagePainter?

                return when (val state = p1 as PainterState?) {
                    is PainterSuccessState -> successPainter?.let { PainterSuccessState(it) } ?: state
                    is PainterFailureState -> {
                        // A NullRequestDataException failure gets the fallback painter and any
                        // other failure the error painter. When the chosen painter is null, the
                        // state is returned as it is.
                        if (state.result.throwable is NullRequestDataException) {
                            fallbackPainter?.let { state.copy(painter = it) } ?: state
                        } else {
                            errorPainter?.let { state.copy(painter = it) } ?: state
                        }
                    }

                    else -> state
                }
            }

            else -> {
                // Success calls the first callback, loading the second and failure the third. Null
                // callbacks are skipped, an empty state calls none, and the cast below rejects a
                // null state.
                val rememberedOnSuccess = first as ((Any?) -> Unit)?
                val rememberedOnFailure = second as ((Any?) -> Unit)?
                val rememberedOnComplete = third as ((Any?) -> Unit)?

                when (val value = p1 as PainterState) {
                    is PainterSuccessState -> {
                        rememberedOnSuccess?.invoke(value)
                    }

                    is PainterLoadingState -> {
                        rememberedOnFailure?.invoke(value)
                    }

                    is PainterFailureState -> {
                        rememberedOnComplete?.invoke(value)
                    }

                    is PainterEmptyState -> {}
                }

                return Unit
            }
        }
    }
}
