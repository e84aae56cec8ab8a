/*
 * Runs one of thirty fixed two-argument bodies, picked by the index given at construction, so a
 * single class can stand in for many small lambdas. Indexes 0 through 9 cast the first argument to
 * a node handle, look up its Android view with AndroidViewHolders.viewOf and push one setting into
 * that view. Indexes 10 through 12 read a saved value, combine a string with a context element, or
 * append to a string builder. Index 13 and every index not listed, including negative ones and
 * anything above 28, treat the arguments as a composer and a change mask, then either emit UI or
 * tell the composer to skip. The arguments are cast without checks, so an index paired with the
 * wrong argument types throws ClassCastException; caseIndex is a val and never changes after
 * construction.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext

/**
 * Two-argument lambda shared by several call sites; [caseIndex] selects which body runs.
 * Cases 0-9 apply properties to a view holder, cases 13 and up are composable preview bodies.
 */
class SwitchLambda(@JvmField val caseIndex: Int) : TwoArgFunction {
    /**
     * Setter and composable bodies return UnitResult.INSTANCE. Only cases 10, 11 and 12 return a
     * computed value: the saved value, the result of CombinedContext.b, or the builder returned by
     * append. Case 3 yields null if WhenErrors.noBranchMatched returns normally.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // The marker is read once per call and compared by identity (===) in the slot checks of
        // cases 17, 24, 26 and 28. A slot holding any other object, even one equal to the marker,
        // counts as already filled.
        val empty: EmptyMarker = ComposerConstants.empty
        // Selection is by exact match on caseIndex and there is no range check. An unmatched value
        // such as 29 or -1 runs the final else body instead of failing.
        return when (caseIndex) {
            0 -> run {
                // Both casts run before the view lookup, so a mismatched second argument fails
                // before any view is touched; the casts also smart-cast the parameters for the
                // setter call.
                first as NodeHandle
                second as DensityValue
                // The density value is handed straight to the view; no conversion happens here.
                AndroidViewHolders.viewOf(first).setDensity(second)
                UnitResult.INSTANCE
            }

            // Case 1 installs the given lifecycle owner on the view resolved from the node handle.
            1 -> run {
                first as NodeHandle
                second as LifecycleOwner
                AndroidViewHolders.viewOf(first).setLifecycleOwner(second)
                UnitResult.INSTANCE
            }

            // Case 2 does the same as case 1 for a saved-state registry owner.
            2 -> run {
                first as NodeHandle
                second as StateRegistryOwner
                AndroidViewHolders.viewOf(first).setSavedStateRegistryOwner(second)
                UnitResult.INSTANCE
            }

            // Case 3 maps the two known direction values onto Android's View layout-direction
            // constants.
            3 -> run {
                first as NodeHandle
                second as LayoutDirectionKind
                val view: View = AndroidViewHolders.viewOf(first)
                when (second) {
                    // Rtl becomes View.LAYOUT_DIRECTION_RTL and Ltr becomes
                    // View.LAYOUT_DIRECTION_LTR; other Android direction constants are never set
                    // by this code.
                    LayoutDirectionKind.Rtl -> {
                        view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
                        UnitResult.INSTANCE
                    }
                    LayoutDirectionKind.Ltr -> {
                        view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
                        UnitResult.INSTANCE
                    }
                    else -> {
                        // Any value other than Rtl or Ltr reaches this fallback and touches no
                        // view.
                        WhenErrors.noBranchMatched()
                        null
                    }
                }
            }

            // Cases 4, 5 and 6 each store a one-argument block on the view: reset, update and
            // release respectively.
            4 -> run {
                first as NodeHandle
                second as OneArgFunction
                AndroidViewHolders.viewOf(first).setResetBlock(second)
                UnitResult.INSTANCE
            }

            5 -> run {
                first as NodeHandle
                second as OneArgFunction
                AndroidViewHolders.viewOf(first).setUpdateBlock(second)
                UnitResult.INSTANCE
            }

            6 -> run {
                first as NodeHandle
                second as OneArgFunction
                AndroidViewHolders.viewOf(first).setReleaseBlock(second)
                UnitResult.INSTANCE
            }

            // Case 7 makes the same setUpdateBlock call as case 5, only through a local. Both
            // indexes behave identically, so a change to one must be copied to the other to keep
            // them matching.
            7 -> run {
                first as NodeHandle
                second as OneArgFunction
                val view = AndroidViewHolders.viewOf(first)
                view.setUpdateBlock(second)
                UnitResult.INSTANCE
            }

            // Case 8 makes the same setReleaseBlock call as case 6, again through a local.
            8 -> run {
                first as NodeHandle
                second as OneArgFunction
                val view = AndroidViewHolders.viewOf(first)
                view.setReleaseBlock(second)
                UnitResult.INSTANCE
            }

            // Case 9 replaces the modifier held by the resolved view.
            9 -> run {
                first as NodeHandle
                second as UiModifier
                AndroidViewHolders.viewOf(first).setModifier(second)
                UnitResult.INSTANCE
            }

            // The first argument is only type-checked. The result comes entirely from the second
            // argument: its state's lazy value is forced with getValue and cast to SavedValue,
            // which throws if it holds another type.
            10 -> run {
                first as SaveScope
                (second as SavedStateHolder).state.lazyValue.getValue() as SavedValue
            }

            // Both arguments are cast and passed on, and whatever CombinedContext.b returns is
            // returned unchanged.
            11 -> CombinedContext.b(first as String, second as CoroutineContext.Element)

            12 -> run {
                first as StringBuilder
                second as ModifierElement
                // A separator is written only when the builder is longer than one character. At
                // length 0 or 1 the element follows directly; after one non-empty element is
                // appended the length exceeds 1, so every later element gets a leading ", ".
                if (first.length > 1) {
                    first.append(", ")
                }
                // The element is appended through its string form, and the builder itself is
                // returned as the result.
                first.append(second)
            }

            // Case 13 has no content. When it runs it only opens and closes a trace event, and
            // otherwise it skips.
            13 -> run {
                first as UiComposer
                val changed = second as Int
                val composer = first as UiComposerImpl
                // shouldRun gets the lowest bit of the mask and whether the low two bits differ
                // from 2. For changed = 2 it gets 0 and false, for changed = 3 it gets 1 and true,
                // and for changed = 0 it gets 0 and true.
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // The trace start is issued only while tracing is active. The numeric key and
                    // the label string passed with it identify this body's event.
                    if (TraceHooks.isTraceInProgress()) {
                        TraceHooks.traceEventStart(
                            -1131826196, changed, -1,
                            "androidx.compose.ui.window.ComposableSingletons\$AndroidPopup_androidKt.lambda\$-1131826196.<anonymous> (AndroidPopup.android.kt:698)"
                        )
                    }
                    // The end call is guarded by the same check as the start, so no end event is
                    // sent while tracing is off.
                    if (TraceHooks.isTraceInProgress()) {
                        TraceHooks.traceEventEnd()
                    }
                } else {
                    // When shouldRun says no, skipRest is called and nothing else in the body
                    // runs, including the trace calls.
                    composer.skipRest()
                }
                UnitResult.INSTANCE
            }

            // Case 14 emits a single spacer with a gradient background sized by the modifier chain
            // built below.
            14 -> run {
                first as UiComposer
                val changed = second as Int
                val composer = first as UiComposerImpl
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    if (TraceHooks.isTraceInProgress()) {
                        TraceHooks.traceEventStart(
                            -1244134685, changed, -1,
                            "com.torberio.scoop.presentation.reader.compose.screen.ComposableSingletons\$AudioSummaryScreenKt.lambda\$-1244134685.<anonymous> (AudioSummaryScreen.kt:483)"
                        )
                    }
                    // The modifier chain reads inside out: fillMaxWidth, then a vertical gradient
                    // background, then padding for status-bar insets ignoring visibility, then a
                    // 56 dp height. Reordering these steps changes which area the gradient covers.
                    SpacerLayouts.Spacer(
                        SizeModifiers.height_3ABfNKs(
                            InsetsPaddingModifiers.windowInsetsPadding(
                                BackgroundModifiers.`background$default`(
                                    SizeModifiers.`fillMaxWidth$default`(UiModifier.Companion, 0.0f, 1, null),
                                    PaintBrush.gradients.`verticalGradient_8A_3gB4$default_2`(
                                        PaintBrush.Companion,
                                        CollectionHelpers.listOf(
                                            ColorValue.box_impl(ColorValue.`copy_wmQWz5c$default`(Colors.Color(4278190080L), 0.38f, 0.0f, 0.0f, 0.0f, 14, null)),
                                            ColorValue.box_impl(ColorValue.`copy_wmQWz5c$default`(Colors.Color(4278190080L), 0.0f, 0.0f, 0.0f, 0.0f, 14, null)),
                                        ),
                                        0.0f, 0.0f, 0, 14, null,
                                    ),
                                    null, 0.0f, 6, null,
                                ),
                                WindowInsetsAccess.getStatusBarsIgnoringVisibility(InsetsValue.Companion, composer, 6),
                            ),
                            DpValue.constructor_impl(56.0f),
                        ),
                        composer,
                        0,
                    )
                    // The trace end is guarded the same way as the start, so it only closes an
                    // event that was opened.
                    if (TraceHooks.isTraceInProgress()) {
                        TraceHooks.traceEventEnd()
                    }
                } else {
                    // This skip path mirrors case 13. The spacer is not emitted when the composer
                    // reports nothing to run.
                    composer.skipRest()
                }
                UnitResult.INSTANCE
            }

            // Case 15 draws the rewind icon with a null content description and the remaining
            // parameters left at their defaults.
            15 -> run {
                first as UiComposer
                val changed = second as Int
                val composer = first as UiComposerImpl
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    if (TraceHooks.isTraceInProgress()) {
                        TraceHooks.traceEventStart(
                            -212501385, changed, -1,
                            "com.torberio.scoop.presentation.reader.compose.screen.ComposableSingletons\$AudioSummaryScreenKt.lambda\$-212501385.<anonymous> (AudioSummaryScreen.kt:592)"
                        )
                    }
                    // The painter is loaded from the drawable resource on every run. The trailing
                    // flag values are passed through as given.
                    IconComponents.Icon_ww6aTOc(
                        PainterResources.painterResource(DrawableIds.ic_rewind10, composer, 0),
                        null,
                        null,
                        0L,
                        composer,
                        ImagePainter.`$stable` or 0x30,
                        12,
                    )
                    if (TraceHooks.isTraceInProgress()) {
                        TraceHooks.traceEventEnd()
                    }
                } else {
                    composer.skipRest()
                }
                UnitResult.INSTANCE
            }

            // Case 16 matches case 15 except that it uses the forward icon resource.
            16 -> run {
                first as UiComposer
                val changed = second as Int
                val composer = first as UiComposerImpl
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    if (TraceHooks.isTraceInProgress()) {
                        TraceHooks.traceEventStart(
                            1299361023, changed, -1,
                            "com.torberio.scoop.presentation.reader.compose.screen.ComposableSingletons\$AudioSummaryScreenKt.lambda\$1299361023.<anonymous> (AudioSummaryScreen.kt:619)"
                        )
                    }
                    IconComponents.Icon_ww6aTOc(
                        PainterResources.painterResource(DrawableIds.ic_forward10, composer, 0),
                        null,
                        null,
                        0L,
                        composer,
                        ImagePainter.`$stable` or 0x30,
                        12,
                    )
                    if (TraceHooks.isTraceInProgress()) {
                        TraceHooks.traceEventEnd()
                    }
                } else {
                    composer.skipRest()
                }
                UnitResult.INSTANCE
            }

            // Case 17 builds a full sample audio-summary screen with fixed data, then draws the
            // reader top bar background and the top bar over it.
            17 -> run {
                first as UiComposer
                val changed = second as Int
                val composer = first as UiComposerImpl
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    if (TraceHooks.isTraceInProgress()) {
                        TraceHooks.traceEventStart(
                            1222453631, changed, -1,
                            "com.torberio.scoop.presentation.reader.compose.screen.ComposableSingletons\$AudioSummaryScreenKt.lambda\$1222453631.<anonymous> (AudioSummaryScreen.kt:742)"
                        )
                    }
                    // The placeholder image painter comes from a drawable resource; every other
                    // painter argument is left null or zero.
                    val painter = AsyncImages.rememberAsyncImagePainter_19ie5dc(
                        DrawableIds.img_product_placeholder_new, null, null, null, 0, composer, 0, 30
                    )
                    // Each callback follows the same pattern: read the slot, and only if it holds
                    // the empty marker create a fresh object and store it. Later runs then get the
                    // stored object back instead of a new allocation.
                    var summaryTextSlot = composer.rememberedSlot()
                    if (summaryTextSlot === empty) {
                        summaryTextSlot = PreviewSupplier.INSTANCE
                        composer.storeSlot(summaryTextSlot)
                    }
                    // Each cast must match what was stored at that step. PreviewCallbacks objects
                    // are read as OneArgFunction, while PreviewActions, PreviewHandlers and
                    // PreviewSupplier are read as ZeroArgFunction. Reordering the reads would hand
                    // a cast the wrong object.
                    val summaryText = summaryTextSlot as ZeroArgFunction
                    var progressSlot = composer.rememberedSlot()
                    if (progressSlot === empty) {
                        progressSlot = PreviewActions(29)
                        composer.storeSlot(progressSlot)
                    }
                    val progress = progressSlot as ZeroArgFunction
                    var positionSlot = composer.rememberedSlot()
                    if (positionSlot === empty) {
                        positionSlot = PreviewHandlers(3)
                        composer.storeSlot(positionSlot)
                    }
                    val currentPositionMs = positionSlot as ZeroArgFunction
                    // The playback-speed item is built fresh on every run rather than kept in a
                    // slot. It carries speed 1.0 and two string resources.
                    val playbackSpeed = RadioBottomSheetItem(
                        1.0f,
                        StringResources.audio_summary_playback_speed_1_0,
                        StringResources.audio_summary_playback_speed_1_0_alt,
                        false,
                        8,
                        null,
                    )
                    var playPauseSlot = composer.rememberedSlot()
                    if (playPauseSlot === empty) {
                        playPauseSlot = PreviewActions(23)
                        composer.storeSlot(playPauseSlot)
                    }
                    val onPlayPauseClicked = playPauseSlot as ZeroArgFunction
                    var seekSlot = composer.rememberedSlot()
                    if (seekSlot === empty) {
                        seekSlot = PreviewActions(24)
                        composer.storeSlot(seekSlot)
                    }
                    val onSeek = seekSlot as ZeroArgFunction
                    var rewindSlot = composer.rememberedSlot()
                    if (rewindSlot === empty) {
                        rewindSlot = PreviewActions(25)
                        composer.storeSlot(rewindSlot)
                    }
                    val onRewindClicked = rewindSlot as ZeroArgFunction
                    var forwardSlot = composer.rememberedSlot()
                    if (forwardSlot === empty) {
                        forwardSlot = PreviewCallbacks(10)
                        composer.storeSlot(forwardSlot)
                    }
                    // The forward handler is the only one in this screen call stored as a
                    // PreviewCallbacks and typed as a one-argument function.
                    val onForwardClicked = forwardSlot as OneArgFunction
                    var speedSlot = composer.rememberedSlot()
                    if (speedSlot === empty) {
                        speedSlot = PreviewActions(26)
                        composer.storeSlot(speedSlot)
                    }
                    val onSpeedClicked = speedSlot as ZeroArgFunction
                    var sleepTimerSlot = composer.rememberedSlot()
                    if (sleepTimerSlot === empty) {
                        sleepTimerSlot = PreviewActions(27)
                        composer.storeSlot(sleepTimerSlot)
                    }
                    val onSleepTimerClicked = sleepTimerSlot as ZeroArgFunction
                    var quizSlot = composer.rememberedSlot()
                    if (quizSlot === empty) {
                        quizSlot = PreviewActions(28)
                        composer.storeSlot(quizSlot)
                    }
                    // The screen gets fixed sample title and author strings, the remembered
                    // callbacks in parameter order, and the speed item. The last two integers are
                    // flag values passed through unchanged.
                    AudioSummaryScreens.AudioSummaryScreen(
                        painter, summaryText, "The Let Them Theory", "Mel Robbins", progress, currentPositionMs,
                        7200000L, true, playbackSpeed, null, onPlayPauseClicked, onSeek, onRewindClicked,
                        onForwardClicked, onSpeedClicked, onSleepTimerClicked, quizSlot as ZeroArgFunction, composer,
                        (RadioBottomSheetItem.`$stable` shl 24) or 0x30db6db0,
                        1797558,
                    )
                    // Listening mode is used both for the background call and for the top bar
                    // config, so the two stay in the same mode.
                    val mode = ReaderMode.Listening
                    ReaderTopAppBarBackgrounds.ReaderTopAppBarBackground_3IgeMak(mode, Colors.Color(4294046450L), null, composer, 54, 4)
                    // The same dark colour set is passed for both colour slots of the config.
                    val topBarColors = ReaderTopAppBarConfig(
                        mode,
                        ReaderTopAppBarColors.getReaderTopAppBarDarkColors(),
                        ReaderTopAppBarColors.getReaderTopAppBarDarkColors(),
                    )
                    // The bookmark icon uses the not-filled drawable, loaded through the composer
                    // like the other painters.
                    val bookmarkIcon = PainterResources.painterResource(DrawableIds.ic_menu_bookmark_not_filled, composer, 0)
                    var bookmarkSlot = composer.rememberedSlot()
                    if (bookmarkSlot === empty) {
                        bookmarkSlot = PreviewCallbacks(11)
                        composer.storeSlot(bookmarkSlot)
                    }
                    val onBookmarkClicked = bookmarkSlot as OneArgFunction
                    var backSlot = composer.rememberedSlot()
                    if (backSlot === empty) {
                        backSlot = PreviewHandlers(0)
                        composer.storeSlot(backSlot)
                    }
                    val onBackClicked = backSlot as ZeroArgFunction
                    var menuSlot = composer.rememberedSlot()
                    if (menuSlot === empty) {
                        menuSlot = PreviewHandlers(1)
                        composer.storeSlot(menuSlot)
                    }
                    val onMenuClicked = menuSlot as ZeroArgFunction
                    var closeSlot = composer.rememberedSlot()
                    if (closeSlot === empty) {
                        closeSlot = PreviewHandlers(2)
                        composer.storeSlot(closeSlot)
                    }
                    // The top bar receives the config, the bookmark painter and the four
                    // remembered handlers. The close handler is cast inline from its slot.
                    ReaderTopAppBarKt.ReaderTopAppBar(
                        true,
                        topBarColors,
                        true,
                        true,
                        bookmarkIcon,
                        onBookmarkClicked,
                        onBackClicked,
                        onMenuClicked,
                        closeSlot as ZeroArgFunction,
                        null,
                        composer,
                        (ReaderTopAppBarConfig.`$stable` shl 3) or 0x6db0d86 or (ImagePainter.`$stable` shl 12),
                        512,
                    )
                    if (TraceHooks.isTraceInProgress()) {
                        TraceHooks.traceEventEnd()
                    }
                } else {
                    composer.skipRest()
                }
                UnitResult.INSTANCE
            }

            // Case 18 wraps the singleton content from AudioSummaryScreenSingletons in a Surface
            // whose other parameters are left at their defaults.
            18 -> run {
                first as UiComposer
                val changed = second as Int
                val composer = first as UiComposerImpl
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    if (TraceHooks.isTraceInProgress()) {
                        TraceHooks.traceEventStart(
                            -77635525, changed, -1,
                            "com.torberio.scoop.presentation.reader.compose.screen.ComposableSingletons\$AudioSummaryScreenKt.lambda\$-77635525.<anonymous> (AudioSummaryScreen.kt:741)"
                        )
                    }
                    // The six leading null and zero arguments are defaults. Only the content
                    // lambda and the composer carry data.
                    SurfaceComponents.Surface_F_jzlyU(
                        null, null, 0L, 0L, null, 0.0f,
                        AudioSummaryScreenSingletons.surfaceContent, composer, 1572864, 63,
                    )
                    if (TraceHooks.isTraceInProgress()) {
                        TraceHooks.traceEventEnd()
                    }
                } else {
                    composer.skipRest()
                }
                UnitResult.INSTANCE
            }

            // Case 19, like cases 20 and 21, emits nothing and differs from case 13 only in its
            // trace key and label.
            19 -> run {
                first as UiComposer
                val changed = second as Int
                val composer = first as UiComposerImpl
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    if (TraceHooks.isTraceInProgress()) {
                        TraceHooks.traceEventStart(
                            954879418, changed, -1,
                            "androidx.compose.runtime.ComposableSingletons\$CompositionKt.lambda\$954879418.<anonymous> (Composition.kt:679)"
                        )
                    }
                    if (TraceHooks.isTraceInProgress()) {
                        TraceHooks.traceEventEnd()
                    }
                } else {
                    composer.skipRest()
                }
                UnitResult.INSTANCE
            }

            // Case 20 has an empty body apart from the guarded trace calls.
            20 -> run {
                first as UiComposer
                val changed = second as Int
                val composer = first as UiComposerImpl
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    if (TraceHooks.isTraceInProgress()) {
                        TraceHooks.traceEventStart(
                            1918065384, changed, -1,
                            "androidx.compose.runtime.ComposableSingletons\$CompositionKt.lambda\$1918065384.<anonymous> (Composition.kt:927)"
                        )
                    }
                    if (TraceHooks.isTraceInProgress()) {
                        TraceHooks.traceEventEnd()
                    }
                } else {
                    composer.skipRest()
                }
                UnitResult.INSTANCE
            }

            // Case 21 has an empty body apart from the guarded trace calls.
            21 -> run {
                first as UiComposer
                val changed = second as Int
                val composer = first as UiComposerImpl
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    if (TraceHooks.isTraceInProgress()) {
                        TraceHooks.traceEventStart(
                            1526984635, changed, -1,
                            "com.torberio.scoop.core.ui.compose.modalbottomsheet.ComposableSingletons\$ModalBottomSheet3_androidKt.lambda\$1526984635.<anonymous> (ModalBottomSheet3.android.kt:232)"
                        )
                    }
                    if (TraceHooks.isTraceInProgress()) {
                        TraceHooks.traceEventEnd()
                    }
                } else {
                    composer.skipRest()
                }
                UnitResult.INSTANCE
            }

            // Case 22 renders product labels for the EPUB format with both boolean options on.
            22 -> run {
                first as UiComposer
                val changed = second as Int
                val composer = first as UiComposerImpl
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    if (TraceHooks.isTraceInProgress()) {
                        TraceHooks.traceEventStart(
                            -631101406, changed, -1,
                            "com.torberio.scoop.core.ui.compose.component.ComposableSingletons\$ProductLabelsKt.lambda\$-631101406.<anonymous> (ProductLabels.kt:119)"
                        )
                    }
                    // The two trailing integers are flag values passed through unchanged; the
                    // modifier argument is null.
                    ProductLabelComponents.ProductLabels(ProductFormat.EPUB, true, true, null, composer, 438, 8)
                    if (TraceHooks.isTraceInProgress()) {
                        TraceHooks.traceEventEnd()
                    }
                } else {
                    composer.skipRest()
                }
                UnitResult.INSTANCE
            }

            // Case 23 wraps ProductLabelsSingletons.surfaceContent in a default Surface, the same
            // way case 18 does.
            23 -> run {
                first as UiComposer
                val changed = second as Int
                val composer = first as UiComposerImpl
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    if (TraceHooks.isTraceInProgress()) {
                        TraceHooks.traceEventStart(
                            -2123542050, changed, -1,
                            "com.torberio.scoop.core.ui.compose.component.ComposableSingletons\$ProductLabelsKt.lambda\$-2123542050.<anonymous> (ProductLabels.kt:118)"
                        )
                    }
                    SurfaceComponents.Surface_F_jzlyU(
                        null, null, 0L, 0L, null, 0.0f,
                        ProductLabelsSingletons.surfaceContent, composer, 1572864, 63,
                    )
                    if (TraceHooks.isTraceInProgress()) {
                        TraceHooks.traceEventEnd()
                    }
                } else {
                    composer.skipRest()
                }
                UnitResult.INSTANCE
            }

            // Case 24 shows a radio bottom sheet for playback speed, with a localized title and
            // four fixed options.
            24 -> run {
                first as UiComposer
                val changed = second as Int
                val composer = first as UiComposerImpl
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    if (TraceHooks.isTraceInProgress()) {
                        TraceHooks.traceEventStart(
                            137133604, changed, -1,
                            "com.torberio.scoop.core.ui.compose.component.ComposableSingletons\$RadioBottomSheetKt.lambda\$137133604.<anonymous> (RadioBottomSheet.kt:138)"
                        )
                    }
                    // The title is resolved through the composer, so it follows the current string
                    // resources.
                    val title = StringResourceHelpers.stringResource(StringResources.audio_summary_playback_speed_title, composer, 0)
                    // The options are 0.75, 1.0, 1.5 and 2.0. Only the 1.0 item passes true in its
                    // boolean position, and the list is rebuilt on every run.
                    val options = CollectionHelpers.listOf(
                        RadioBottomSheetItem(0.75f, StringResources.audio_summary_playback_speed_0_75, null, false, 4, null),
                        RadioBottomSheetItem(1.0f, StringResources.audio_summary_playback_speed_1_0, null, true, 4, null),
                        RadioBottomSheetItem(1.5f, StringResources.audio_summary_playback_speed_1_5, null, false, 4, null),
                        RadioBottomSheetItem(2.0f, StringResources.audio_summary_playback_speed_2_0, null, false, 4, null),
                    )
                    // The padding comes from PaddingValues with both values given as 0.0f.
                    val padding = Paddings.`PaddingValues_YgX7TsA$default`(0.0f, 0.0f, 3, null)
                    // The selection callback is remembered in a slot and read back as a
                    // one-argument function, matching the other PreviewCallbacks uses.
                    var selectSlot = composer.rememberedSlot()
                    if (selectSlot === empty) {
                        selectSlot = PreviewCallbacks(12)
                        composer.storeSlot(selectSlot)
                    }
                    RadioBottomSheets.RadioBottomSheet(title, options, selectSlot as OneArgFunction, padding, null, composer, 3456, 16)
                    if (TraceHooks.isTraceInProgress()) {
                        TraceHooks.traceEventEnd()
                    }
                } else {
                    composer.skipRest()
                }
                UnitResult.INSTANCE
            }

            // Case 25 wraps RadioBottomSheetSingletons.surfaceContent in a default Surface.
            25 -> run {
                first as UiComposer
                val changed = second as Int
                val composer = first as UiComposerImpl
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    if (TraceHooks.isTraceInProgress()) {
                        TraceHooks.traceEventStart(
                            1199704552, changed, -1,
                            "com.torberio.scoop.core.ui.compose.component.ComposableSingletons\$RadioBottomSheetKt.lambda\$1199704552.<anonymous> (RadioBottomSheet.kt:137)"
                        )
                    }
                    SurfaceComponents.Surface_F_jzlyU(
                        null, null, 0L, 0L, null, 0.0f,
                        RadioBottomSheetSingletons.surfaceContent, composer, 1572864, 63,
                    )
                    if (TraceHooks.isTraceInProgress()) {
                        TraceHooks.traceEventEnd()
                    }
                } else {
                    composer.skipRest()
                }
                UnitResult.INSTANCE
            }

            // Case 26 shows the out-of-radius bottom sheet with an empty string, false, and
            // remembered confirm and dismiss handlers.
            26 -> run {
                first as UiComposer
                val changed = second as Int
                val composer = first as UiComposerImpl
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    if (TraceHooks.isTraceInProgress()) {
                        TraceHooks.traceEventStart(
                            -1480163668, changed, -1,
                            "com.torberio.scoop.presentation.reader.compose.smartpin.ComposableSingletons\$ReaderSmartPinOutOfRadiusBottomSheetKt.lambda\$-1480163668.<anonymous> (ReaderSmartPinOutOfRadiusBottomSheet.kt:154)"
                        )
                    }
                    val padding = Paddings.`PaddingValues_YgX7TsA$default`(0.0f, 0.0f, 3, null)
                    // The confirm handler is read before the dismiss handler on every run, keeping
                    // each slot paired with the same object.
                    var confirmSlot = composer.rememberedSlot()
                    if (confirmSlot === empty) {
                        confirmSlot = PreviewHandlers(4)
                        composer.storeSlot(confirmSlot)
                    }
                    val onConfirm = confirmSlot as ZeroArgFunction
                    var dismissSlot = composer.rememberedSlot()
                    if (dismissSlot === empty) {
                        dismissSlot = PreviewHandlers(5)
                        composer.storeSlot(dismissSlot)
                    }
                    // The padding, text, flag and handlers are passed in parameter order. The
                    // final integer is a flag value passed through unchanged.
                    SmartPinOutOfRadiusSheets.OutOfRadiusBottomSheet(
                        padding, "", false, onConfirm, dismissSlot as ZeroArgFunction, composer, 28086
                    )
                    if (TraceHooks.isTraceInProgress()) {
                        TraceHooks.traceEventEnd()
                    }
                } else {
                    composer.skipRest()
                }
                UnitResult.INSTANCE
            }

            // Case 27 wraps SmartPinOutOfRadiusSingletons.surfaceContent in a default Surface.
            27 -> run {
                first as UiComposer
                val changed = second as Int
                val composer = first as UiComposerImpl
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    if (TraceHooks.isTraceInProgress()) {
                        TraceHooks.traceEventStart(
                            967166056, changed, -1,
                            "com.torberio.scoop.presentation.reader.compose.smartpin.ComposableSingletons\$ReaderSmartPinOutOfRadiusBottomSheetKt.lambda\$967166056.<anonymous> (ReaderSmartPinOutOfRadiusBottomSheet.kt:153)"
                        )
                    }
                    SurfaceComponents.Surface_F_jzlyU(
                        null, null, 0L, 0L, null, 0.0f,
                        SmartPinOutOfRadiusSingletons.surfaceContent, composer, 1572864, 63,
                    )
                    if (TraceHooks.isTraceInProgress()) {
                        TraceHooks.traceEventEnd()
                    }
                } else {
                    composer.skipRest()
                }
                UnitResult.INSTANCE
            }

            // Case 28 shows the preview-limit bottom sheet with a fixed sample title, an empty
            // string, false, and remembered confirm and dismiss handlers.
            28 -> run {
                first as UiComposer
                val changed = second as Int
                val composer = first as UiComposerImpl
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    if (TraceHooks.isTraceInProgress()) {
                        TraceHooks.traceEventStart(
                            1593562356, changed, -1,
                            "com.torberio.scoop.presentation.reader.compose.smartpin.ComposableSingletons\$ReaderSmartPinPreviewLimitReachedBottomSheetKt.lambda\$1593562356.<anonymous> (ReaderSmartPinPreviewLimitReachedBottomSheet.kt:175)"
                        )
                    }
                    val padding = Paddings.`PaddingValues_YgX7TsA$default`(0.0f, 0.0f, 3, null)
                    var confirmSlot = composer.rememberedSlot()
                    if (confirmSlot === empty) {
                        confirmSlot = PreviewHandlers(6)
                        composer.storeSlot(confirmSlot)
                    }
                    val onConfirm = confirmSlot as ZeroArgFunction
                    var dismissSlot = composer.rememberedSlot()
                    if (dismissSlot === empty) {
                        dismissSlot = PreviewHandlers(7)
                        composer.storeSlot(dismissSlot)
                    }
                    // The title literal is sample text shown as is and not resolved from
                    // resources.
                    SmartPinPreviewLimitSheets.PreviewLimitReachedBottomSheet(
                        padding, "Seporsi Mie Ayam Sebelum Mati", "", false, onConfirm,
                        dismissSlot as ZeroArgFunction, composer, 224694
                    )
                    if (TraceHooks.isTraceInProgress()) {
                        TraceHooks.traceEventEnd()
                    }
                } else {
                    composer.skipRest()
                }
                UnitResult.INSTANCE
            }

            else -> run {
                // The else body serves every index that matches no case. It wraps
                // SmartPinPreviewLimitSingletons.surfaceContent in a default Surface, so an
                // out-of-range index still renders this surface.
                first as UiComposer
                val changed = second as Int
                val composer = first as UiComposerImpl
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    if (TraceHooks.isTraceInProgress()) {
                        TraceHooks.traceEventStart(
                            130261680, changed, -1,
                            "com.torberio.scoop.presentation.reader.compose.smartpin.ComposableSingletons\$ReaderSmartPinPreviewLimitReachedBottomSheetKt.lambda\$130261680.<anonymous> (ReaderSmartPinPreviewLimitReachedBottomSheet.kt:174)"
                        )
                    }
                    // As in the other surface cases, only the content lambda and the composer
                    // carry data; the remaining arguments are defaults.
                    SurfaceComponents.Surface_F_jzlyU(
                        null, null, 0L, 0L, null, 0.0f,
                        SmartPinPreviewLimitSingletons.surfaceContent, composer, 1572864, 63,
                    )
                    if (TraceHooks.isTraceInProgress()) {
                        TraceHooks.traceEventEnd()
                    }
                } else {
                    composer.skipRest()
                }
                UnitResult.INSTANCE
            }
        }
    }
}
