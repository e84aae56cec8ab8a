/*
 * Routes a two-argument call to one of many unrelated bodies, picked by kind, each of which first
 * casts captured, p1 and p2 to the types it needs. The largest group are composable bodies that
 * take a composer and a changed bitmask, then emit icons, labels, text or boxes between optional
 * trace markers, or call c0 when Z returns false. Another group gets a set of changed objects,
 * gathers work under a lock owned by the captured object, and only then signals a channel or
 * resumes a continuation. The remaining kinds forward to library helpers, write view-model or
 * state fields, or compute sheet anchors and packed alignment offsets. The class holds no mutable
 * state of its own, so each call depends only on captured and the two arguments.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.ui.platform.AbstractComposeView
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import com.torberio.scoop.core.ui.compose.modalbottomsheet.internal.DraggableAnchors
import com.torberio.scoop.domain.model.metaitem.MetaFileType
import com.torberio.scoop.domain.model.params.CheckoutParams
import com.torberio.scoop.domain.model.premiums.CatalogPremiumPackage
import com.torberio.scoop.presentation.checkout.CheckoutActivity
import com.torberio.scoop.presentation.login.identity.UserIdentityActivity
import com.torberio.scoop.presentation.reader.dialog.CoachMarkReaderDialog
import com.torberio.scoop.presentation.reader.fragment.audiosummary.AudioSummaryFragment
import com.torberio.scoop.presentation.reader.fragment.highlightAndNote.HighlightAndNoteDialogFragment
import com.torberio.scoop.presentation.reader.fragment.highlightAndNote.ReaderHighlightListFragment
import com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel
import com.torberio.scoop.presentation.search.searchResult.SearchResultActivity
import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.readingsystem.base.ReaderViewAnnotation
import com.telnetro.readingsystem.base.ReaderViewAnnotationOptions
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.SafeCollector_commonKt
import kotlinx.coroutines.future.FutureKt
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Two-argument lambdas merged into one class; [kind] selects which body runs
 * and [captured] is the value that body closes over.
 */
class LambdaSwitch2(
    val captured: Any?,
    val kind: Int
) : rg4<Any?, Any?, Any?> {
    /**
     * Every cast here is unchecked, so a kind paired with the wrong captured value or arguments
     * fails with ClassCastException at the cast. The meaning of p1 and p2 differs by branch. Kinds
     * 0 to 28 each have their own branch, and any other value reaches the final else.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // For composable kinds p1 is the composer and p2 the changed bitmask. composer.Z gets
            // bit 0 of that mask and whether its low two bits differ from 2, so changed = 2 passes
            // (0, false) and changed = 3 passes (1, true).
            0 -> {
                val view = captured as AbstractComposeView
                val changed = p2 as Int
                val composer = p1 as ji4
                // The group is skipped when the composer reports nothing changed.
                if (composer.Z(changed and 1, (changed and 3) != 2)) {
                    // Trace start and end sit behind the same isTraceInProgress check, so when
                    // tracing is off neither is emitted. The numeric key and label are passed
                    // through as they are.
                    if (isTraceInProgress()) {
                        traceEventStart(1003123809, changed, -1,
                            "androidx.compose.ui.platform.AbstractComposeView.ensureCompositionCreated.<anonymous>.<anonymous> (ComposeView.android.kt:334)")
                    }
                    // view.a receives the same composer, with 0 as its own changed mask.
                    view.a(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // c0 is reached only on the path where Z returned false, so the body above and
                    // this call never both run.
                    composer.c0()
                }
                return Unit
            }
            // p1 and p2 arrive as two Float values and are handed, with the node, to q5, which
            // runs as a coroutine launched in node.O0(). The call returns true as soon as the
            // coroutine is launched, without waiting for it.
            1 -> {
                val node = captured as s5
                val x = p1 as Float
                val y = p2 as Float
                node.O0().launch(block = q5(node, x, y, null))
                return true
            }
            2 -> {
                val fragment = captured as AudioSummaryFragment
                val changed = p2 as Int
                val composer = p1 as ji4
                if (composer.Z(changed and 1, (changed and 3) != 2)) {
                    if (isTraceInProgress()) {
                        traceEventStart(772051271, changed, -1,
                            "com.torberio.scoop.presentation.reader.fragment.audiosummary.AudioSummaryFragment.onCreateView.<anonymous> (AudioSummaryFragment.kt:31)")
                    }
                    // coreViewModelDelegate.value is cast to ReaderCoreViewModel on every
                    // recomposition. Its showAudioControlPlayBar flow is collected as composable
                    // state starting from null, and that state goes with the fragment into the
                    // themed content lambda.
                    val playBarState = (fragment.coreViewModelDelegate.value as ReaderCoreViewModel)
                        .showAudioControlPlayBar.collectAsState(null, composer, 0, 1)
                    GramediaAudioSummaryTheme(rememberComposableLambda(-2135264281, true,
                        AudioSummaryThemeContent(fragment, playBarState, 0), composer, 54), composer, 6)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.c0()
                }
                return Unit
            }
            3 -> {
                // The captured holder may be null, and its field a is read as a nullable Float
                // speed.
                val holder = captured as bb9?
                val changed = p2 as Int
                val composer = p1 as ji4
                if (composer.Z(changed and 1, (changed and 3) != 2)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1975117216, changed, -1,
                            "com.torberio.scoop.presentation.reader.compose.screen.AudioSummaryScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AudioSummaryScreen.kt:640)")
                    }
                    // Any speed other than 1.0 picks the filled gauge icon. So 1.5f gives the
                    // filled one, while 1.0f, a null holder or a null field gives the plain gauge.
                    val speed = holder?.a as Float?
                    Icon(painterResource(if (speed != null && speed != 1.0f) R.drawable.ic_gauge_filled else R.drawable.ic_gauge,
                        composer, 0), null, null, 0L, composer, fd8.`$stable` or 0x30, 12)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.c0()
                }
                return Unit
            }
            4 -> {
                // Captured is a nullable Long timer value here, not an object.
                val sleepTimer = captured as Long?
                val changed = p2 as Int
                val composer = p1 as ji4
                if (composer.Z(changed and 1, (changed and 3) != 2)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1444568265, changed, -1,
                            "com.torberio.scoop.presentation.reader.compose.screen.AudioSummaryScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AudioSummaryScreen.kt:671)")
                    }
                    // Only a positive timer selects the filled moon icon; null, 0 and negative
                    // values all show the plain one. For example, 0L stays plain and 900000L is
                    // filled.
                    Icon(painterResource(if (sleepTimer != null && sleepTimer > 0L) R.drawable.ic_weathermoon_filled else R.drawable.ic_weathermoon,
                        composer, 0), null, null, 0L, composer, fd8.`$stable` or 0x30, 12)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.c0()
                }
                return Unit
            }
            5 -> {
                val premiumPackage = captured as CatalogPremiumPackage
                val changed = p2 as Int
                val composer = p1 as ji4
                if (composer.Z(changed and 1, (changed and 3) != 2)) {
                    if (isTraceInProgress()) {
                        traceEventStart(811389812, changed, -1,
                            "com.torberio.scoop.presentation.premiums.CatalogPremiumPackageAdapter.CatalogViewHolder.bind.<anonymous>.<anonymous> (CatalogPremiumPackageAdapter.kt:50)")
                    }
                    // The labels come from the package's file type converted to a publication
                    // type, its adult-content flag and its audio-summary availability.
                    val publicationType = MetaFileType.Companion.toPublicationType(premiumPackage.fileType)
                    val adultContent = premiumPackage.isAdultContent
                    // The safe call yields null when audioSummary is null, and orFalse is applied
                    // to that nullable value before it reaches ProductLabels.
                    val audioSummaryAvailable = premiumPackage.audioSummary?.available
                    ProductLabels(publicationType, audioSummaryAvailable.orFalse(), adultContent, null, composer, 0, 8)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.c0()
                }
                return Unit
            }
            6 -> {
                val activity = captured as CheckoutActivity
                val changed = p2 as Int
                val composer = p1 as ji4
                if (composer.Z(changed and 1, (changed and 3) != 2)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-765388289, changed, -1,
                            "com.torberio.scoop.presentation.checkout.CheckoutActivity.bindTextFormat.<anonymous> (CheckoutActivity.kt:224)")
                    }
                    // observeAsState turns the view model's checkout params into composable state,
                    // so each new params value recomposes this body.
                    val params = activity.viewModel.checkoutParams.observeAsState(composer, 0).value as CheckoutParams?
                    if (params == null) {
                        // On every path, each l0 call is followed by exactly one z(false). The
                        // inner pair closes before the outer z(false) below. Removing any
                        // z(false), even in an empty branch, would leave the l0 and z(false)
                        // counts unequal.
                        composer.l0(298958856)
                        composer.z(false)
                    } else {
                        composer.l0(298958857)
                        val format = params.format
                        // A null format leaves publicationType null, which takes the branch that
                        // emits no labels. Both flags pass through orFalse before ProductLabels is
                        // called.
                        val publicationType = if (format != null) MetaFileType.Companion.toPublicationType(format) else null
                        if (publicationType != null) {
                            composer.l0(-1406473324)
                            val adultContent = params.isAdultContent.orFalse()
                            ProductLabels(publicationType, params.isAudioSummary.orFalse(), adultContent, null, composer, 0, 8)
                            composer.z(false)
                        } else {
                            composer.l0(-1406228672)
                            composer.z(false)
                        }
                        composer.z(false)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.c0()
                }
                return Unit
            }
            // Forwards unchanged to composeCoachStep, with p2 as its Int argument.
            7 -> return CoachMarkReaderDialog.composeCoachStep(captured as fo1, p1 as gz1, p2 as Int)
            8 -> {
                // p1 is the chain built so far and p2 the next element. The result is
                // accumulated.e applied to that element, after the possible replacement below.
                val composer = captured as ji4
                val accumulated = p1 as yd7
                var element: yd7 = p2 as wd7
                // Composed modifiers are materialized with this composer before being chained.
                if (element is cz1) {
                    // Only cz1 elements are replaced: factory b is invoked with yd7.Companion, the
                    // composer and 0, and dz1.a takes that result together with the same composer.
                    // Any other element goes to e as it is.
                    val factory = element.b
                    element = dz1.a(composer, factory.invoke(yd7.Companion, composer, 0) as yd7)
                }
                return accumulated.e(element)
            }
            9 -> {
                val dispatcher = captured as fp9
                // The three type checks are separate ifs, so an object that is more than one of
                // hy1, hp9 and dl9 gets every matching step, in that order. A p2 matching none is
                // ignored, and p1 is never read in this kind.
                if (p2 is hy1) {
                    val eventDispatcher = dispatcher as ep9
                    // Field h is created on first use with mutableScatterSetOf and stored back, so
                    // later calls add to the same set instead of replacing it.
                    var used = eventDispatcher.h
                    if (used == null) {
                        used = mutableScatterSetOf()
                        eventDispatcher.h = used
                    }
                    used.l(p2)
                    // The same hy1 object is both added to h and passed to f.b.
                    eventDispatcher.f.b(p2)
                }
                if (p2 is hp9) {
                    (dispatcher as ep9).e(p2)
                }
                if (p2 is dl9) {
                    p2.d()
                }
                return Unit
            }
            // Kinds 10 and 11 forward p1 as the value and p2 as a nullable Throwable to helpers in
            // FutureKt, one with a CompletableDeferred and one with a Job.
            10 -> return FutureKt.e(captured as CompletableDeferred<Any?>, p1, p2 as Throwable?)
            11 -> return FutureKt.c(captured as Job, p1, p2 as Throwable?)
            12 -> {
                val sheetState = captured as ModalSheetState
                val size = p1 as yi5
                // p1 is the size value and p2 supplies maxHeight, which is converted to Float.
                // SheetAnchorsBuilder receives both together with sheetState and 1, and the
                // anchors it builds decide which values below are reachable.
                val maxHeight = (p2 as m62).maxHeight.toFloat()
                val anchors = DraggableAnchors(SheetAnchorsBuilder(maxHeight, size, sheetState, 1))
                // Keep the current sheet value if it has an anchor, otherwise fall back to a larger-to-hidden value.
                val target = when (sheetState.anchoredDraggableState.currentValueState.value as ModalSheetValue) {
                    ModalSheetValue.Hidden -> ModalSheetValue.Hidden
                    // For example, a sheet at PartiallyExpanded whose new anchors hold Expanded
                    // but not PartiallyExpanded moves to Expanded. If neither is present it drops
                    // to Hidden.
                    ModalSheetValue.PartiallyExpanded -> when {
                        (anchors as SheetAnchorMap).anchorsByValue.containsKey(ModalSheetValue.PartiallyExpanded) -> ModalSheetValue.PartiallyExpanded
                        (anchors as SheetAnchorMap).anchorsByValue.containsKey(ModalSheetValue.Expanded) -> ModalSheetValue.Expanded
                        else -> ModalSheetValue.Hidden
                    }
                    ModalSheetValue.Expanded ->
                        if ((anchors as SheetAnchorMap).anchorsByValue.containsKey(ModalSheetValue.Expanded)) ModalSheetValue.Expanded
                        else ModalSheetValue.Hidden
                }
                // Returns a Pair of the freshly built anchors and the chosen target value.
                return anchors to target
            }
            13 -> {
                // p1 is the set of changed objects. The key walk under manager.a may store a list
                // of channels in channelsRef.a, and each one is sent Unit while the lock is still
                // held.
                val manager = captured as jj7
                val changed = p1 as Set<*>
                val channelsRef = rm9<Any?>()
                synchronized(manager.a) {
                    manager.b.forEachKey(sd6(changed, manager, channelsRef, 2))
                    // channelsRef.a stays null when the walk stored nothing, in which case no
                    // channel is signalled. trySend never suspends, so it can run inside the
                    // synchronized block, and a full or closed channel just gives a failed result
                    // that is ignored.
                    val channels = channelsRef.a as List<*>?
                    if (channels != null) {
                        for (i in 0 until channels.size) {
                            (channels[i] as SendChannel<Unit>).trySend(Unit)
                        }
                    }
                }
                return Unit
            }
            // Forwards the adapter and both PagedList arguments in order, either of which may be
            // null.
            14 -> return PagedListAdapter.d(captured as PagedListAdapter<*, *>, p1 as PagedList<*>?, p2 as PagedList<*>?)
            15 -> {
                (captured as w49).position = p1 as Float
                return Unit
            }
            16 -> {
                // Handles a fragment result: p2 is the result Bundle and p1 is not read.
                val fragment = captured as ReaderHighlightListFragment
                val bundle = p2 as Bundle
                // On API 34 and later the Parcelable is read through fv2.t. Below that, the lookup
                // by "result_key" is used, and the safe cast turns a value of another type into
                // null.
                val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 34) {
                    fv2.t(bundle) as Parcelable?
                } else {
                    bundle.getParcelable<Parcelable>("result_key") as? HighlightAndNoteDialogFragment.NoteResult
                }
                // A missing or mismatched result ends the call with nothing changed.
                val result = parcelable as HighlightAndNoteDialogFragment.NoteResult?
                if (result != null) {
                    Timber.Forest.a("editNoteListener: %s", result)
                    val model = fragment.coreViewModel
                    val highlightText = result.highlightText
                    val locatorUrl = result.locatorUrl
                    val selectors = result.selectors
                    // A result without a color is drawn and saved as Blue.
                    val color = result.color ?: HighlightColor.Blue
                    val note = result.note
                    val annotationLayer = model.annotationLayer
                    val data = SimpleLocatorData(locatorUrl, selectors)
                    val annotations = model.annotations
                    // The match uses == on the locator, so an annotation counts as existing only
                    // when its locator equals the new SimpleLocatorData built from the same url
                    // and selectors.
                    val existing: ReaderViewAnnotation? = annotations.firstOrNull { it.locator == data }
                    // The old annotation at this locator is replaced by one with the new color.
                    if (existing != null) {
                        annotationLayer.value.destroyAnnotation(existing)
                        annotations.remove(existing)
                    }
                    val annotation = annotationLayer.value.createAnnotation(data)
                    // The new annotation gets a single option, a background-color entry.
                    // generateHex receives true only when readerBackground.value equals "BLACK",
                    // and false for any other or null value.
                    annotation.setOptions(ReaderViewAnnotationOptions(null, null, null, null, null,
                        mapOf("background-color" to color.generateHex(model.readerBackground.value == "BLACK"))))
                    annotations.add(annotation)
                    // Saving runs in a coroutine on the model's dispatcher, launched after the
                    // on-screen annotation has already been swapped, so the listener returns
                    // without waiting for the save.
                    model.viewModelScope.launch(model.dispatcher,
                        block = SaveHighlightNoteTask(model, locatorUrl, selectors, color, highlightText, note, null))
                    return Unit
                }
                return Unit
            }
            17 -> {
                val topBar = captured as nj9
                val changed = p2 as Int
                val composer = p1 as ji4
                if (composer.Z(changed and 1, (changed and 3) != 2)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1483800647, changed, -1,
                            "com.torberio.scoop.presentation.reader.compose.core.ReaderTopAppBar.<anonymous>.<anonymous>.<anonymous> (ReaderTopAppBar.kt:135)")
                    }
                    // Draws the search icon tinted with topBar.b.c instead of the default 0L tint
                    // used by the other Icon calls here.
                    Icon(painterResource(R.drawable.ic_menu_search, composer, 0), null, null, topBar.b.c, composer,
                        fd8.`$stable` or 0x30, 4)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.c0()
                }
                return Unit
            }
            18 -> {
                // p1 is a set of changed objects. Entries are added to recomposer.i under lock d
                // only while the value in v compares at or above jl9.Idle, a comparison that
                // follows enum declaration order.
                val recomposer = captured as il9
                val changed = p1 as Set<*>
                var continuation: CancellableContinuation<Unit>? = null
                synchronized(recomposer.d) {
                    if ((recomposer.v.value as jl9) >= jl9.Idle) {
                        val invalidations = recomposer.i
                        // A d5a set is scanned directly over its backing arrays, and any other Set
                        // is iterated normally. Both paths apply the same o8b filter.
                        if (changed is d5a) {
                            // Walks the scatter set's control bytes; a byte below 0x80 marks a full slot.
                            val scatterSet = changed.a
                            val elements = scatterSet.b
                            val metadata = scatterSet.a
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    // 0x8080808080808080
                                    if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                        // count is 8 for every group before the last. At i ==
                                        // lastIndex, (0).inv() is -1 and ushr 31 gives 1, so the
                                        // last group checks 7 bytes and the loop then stops
                                        // through the count != 8 test.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            if ((slot and 0xffL) < 128L) {
                                                // The element index is the group number times 8 plus
                                                // the byte position; for example, group 2, byte 5
                                                // reads elements[21]. Shifting slot right by 8 moves
                                                // the next byte to the bottom.
                                                val element = elements[(i shl 3) + j]
                                                // An o8b element is added only when e(wh9(1))
                                                // returns true; every other element is added
                                                // unconditionally.
                                                if (element !is o8b || element.e(wh9(1))) {
                                                    invalidations.d(element)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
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
                            for (element in changed) {
                                if (element is o8b && !element.e(wh9(1))) {
                                    continue
                                }
                                invalidations.d(element)
                            }
                        }
                        // B() is called only when the state check passed, and its result is
                        // resumed after the synchronized block ends, so lock d is already released
                        // at that point. A null result leaves nothing to resume.
                        continuation = recomposer.B()
                    }
                }
                continuation?.resumeWith(Result.success(Unit))
                return Unit
            }
            // Forwards the collector with p1 as an Int and p2 as a coroutine context element.
            19 -> return SafeCollector_commonKt.a(captured as SafeCollector<*>, p1 as Int, p2 as CoroutineContext.Element)
            20 -> {
                val activity = captured as SearchResultActivity
                val changed = p2 as Int
                val composer = p1 as ji4
                if (composer.Z(changed and 1, (changed and 3) != 2)) {
                    if (isTraceInProgress()) {
                        traceEventStart(249024337, changed, -1,
                            "com.torberio.scoop.presentation.search.searchResult.SearchResultActivity.initSmartPinEmptyState.<anonymous> (SearchResultActivity.kt:291)")
                    }
                    // The keyword may be null and is read from keywordState.value on each
                    // recomposition.
                    val keyword = activity.keywordState.value as String?
                    val activityChanged = composer.d(activity)
                    var onClick = composer.U()
                    // The click handler is remembered until the activity instance changes.
                    if (activityChanged || onClick === ez1.b) {
                        onClick = SearchResultActions(activity, 4)
                        composer.w0(onClick)
                    }
                    SearchResultSmartPinEmpty(keyword, onClick as bg4<Unit>, null, composer, 0, 4)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.c0()
                }
                return Unit
            }
            21 -> {
                val shape = captured as dla
                val changed = p2 as Int
                val composer = p1 as ji4
                if (composer.Z(changed and 1, (changed and 3) != 2)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1709674463, changed, -1,
                            "com.torberio.scoop.core.ui.compose.component.ShimmerOverlay.<anonymous>.<anonymous> (ShimmerOverlay.kt:32)")
                    }
                    // Fills the available space with the placeholder color resource, painted in
                    // the captured shape.
                    Box(yd7.Companion.fillMaxSize().background(colorResource(R.color.shimmer_placeholder, composer, 0), shape),
                        composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.c0()
                }
                return Unit
            }
            22 -> {
                // p1 is the changed set. Under lock observer.a, channel f is chosen only if some
                // watched object is in that set, and trySend runs after the lock is released.
                val observer = captured as uqa
                val changed = p1 as Set<*>
                var channel: SendChannel<Unit>? = null
                synchronized(observer.a) {
                    val tracked = observer.d
                    // With no tracked set, only observer.b is tested for membership in the changed
                    // set.
                    if (tracked == null) {
                        if (observer.b in changed) {
                            channel = observer.f
                        }
                    } else {
                        // Stops at the first tracked element that is in the changed set.
                        val elements = tracked.b
                        val metadata = tracked.a
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            scan@ while (true) {
                                var slot = metadata[i]
                                // 0x8080808080808080
                                if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        if ((slot and 0xffL) < 128L && changed.contains(elements[(i shl 3) + j])) {
                                            channel = observer.f
                                            break@scan
                                        }
                                        slot = slot shr 8
                                    }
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
                    }
                }
                // channel stays null when nothing matched, so no signal is sent.
                channel?.trySend(Unit)
                return Unit
            }
            23 -> {
                val errorState = captured as SmartPinErrorState
                val changed = p2 as Int
                val composer = p1 as ji4
                if (composer.Z(changed and 1, (changed and 3) != 2)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1591068752, changed, -1,
                            "com.torberio.scoop.presentation.smartpin.errorstate.SmartPinLocationErrorStateScreen.<anonymous> (SmartPinLocationErrorStateScreen.kt:43)")
                    }
                    val errorCode = errorState.errorCode
                    // A null errorCode leaves the suffix empty; otherwise the code is appended in
                    // brackets, so a code of 503 adds " [503]" to the message.
                    val suffix = if (errorCode != null) " [$errorCode]" else ""
                    Text("Permintaan tidak dapat diproses saat ini. Silakan coba lagi." + suffix, null,
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                        131070)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.c0()
                }
                return Unit
            }
            24 -> {
                val snackbarData = captured as kya
                val changed = p2 as Int
                val composer = p1 as ji4
                if (composer.Z(changed and 1, (changed and 3) != 2)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-261845785, changed, -1,
                            "androidx.compose.material.Snackbar.<anonymous> (Snackbar.kt:181)")
                    }
                    // captured is cast to vya.a at this point and its field a is the text shown,
                    // so a kya of another type fails here.
                    Text((snackbarData as vya.a).a, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.c0()
                }
                return Unit
            }
            25 -> {
                val observer = captured as s1b
                val changed = p1 as Set<*>
                // p1 is the changed set, appended to observer.b, an atomic reference holding null,
                // a single Set or a List of sets.
                val pending = observer.b
                // Appends the changed set to the pending notifications without locking.
                retry@ while (true) {
                    val old = pending.get()
                    // Starting from null, a set A is stored as it is; a later set B turns that
                    // into [A, B], and C then gives [A, B, C]. Any other stored type raises
                    // composeRuntimeError.
                    val updated: Collection<*> = when (old) {
                        null -> changed
                        is Set<*> -> listOf(old, changed)
                        is List<*> -> old + listOf(changed)
                        else -> composeRuntimeError("Unexpected notification")
                    }
                    // If compareAndSet fails while the reference still holds old, the same swap is
                    // retried. If another thread stored a new value, the outer loop rebuilds from
                    // it so that thread's entry is kept.
                    while (!pending.compareAndSet(old, updated)) {
                        if (pending.get() !== old) {
                            continue@retry
                        }
                    }
                    // After a successful swap, observer.a is invoked with i7a(observer, 11) only
                    // when observer.c() returns true. The return sits inside the retry loop, so
                    // the call ends only after the append has landed.
                    if (observer.c()) {
                        observer.a.invoke(i7a(observer, 11))
                    }
                    return Unit
                }
            }
            26 -> {
                val activity = captured as UserIdentityActivity
                val identityType = p1 as String
                val identityNumber = p2 as String
                val viewModel = activity.viewModel
                // p1 and p2 are written, in that order, as the identity type and number, as plain
                // Strings with no checks here.
                viewModel.identityType.value = identityType
                viewModel.identityNumber.value = identityNumber
                return Unit
            }
            27 -> {
                val alignment = captured as hh
                val size = p1 as yi5
                val layoutDirection = p2 as ry5
                // The high 32 bits of size.a are read as width; for example, a packed value of
                // (300 shl 32) or 200 gives 300.
                val width = (size.a shr 32).toInt()
                // The result of a(0, width, layoutDirection) is moved into the high 32 bits with
                // zero low bits, so an offset of 50 becomes 50 shl 32.
                return li5((alignment as rn0.a).a(0, width, layoutDirection).toLong() shl 32)
            }
            28 -> {
                val alignment = captured as ih
                val size = p1 as yi5
                // The low 32 bits are read as height, and p2 is not used in this kind.
                val height = (size.a and 0xffffffffL).toInt()
                // Masking with 0xffffffffL keeps a negative offset out of the high half, so -5
                // becomes 0x00000000FFFFFFFB and the high part stays zero.
                return li5((alignment as rn0.b).a(0, height).toLong() and 0xffffffffL)
            }
            else -> {
                val alignment = captured as jh
                val size = p1 as yi5
                val layoutDirection = p2 as ry5
                // Any kind not matched above lands here and passes yi5.b as the first size,
                // together with p1 and the layout direction.
                return (alignment as rn0).a(yi5.b, size, layoutDirection)
            }
        }
    }
}
