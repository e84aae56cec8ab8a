/*
 * Routes a three-argument call to one of several bodies chosen by caseId, with captured0 as the
 * captured value. Cases 0, 3, 4 and 5 cast the captured value and the three arguments and forward
 * them to a coroutine or navigation helper. Cases 1, 2 and the default case are composable bodies:
 * p2 is the composer and p3 the change flags. Each of these either composes its content between
 * optional trace start and end calls or skips to the group end.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.navigation.NavType
import androidx.navigation.serialization.RouteBuilder
import androidx.navigation.serialization.RouteSerializerKt
import com.torberio.scoop.presentation.detailProduct.DetailProductViewModel
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl

/**
 * caseId picks the body in invoke. Values other than 0 to 5 fall to the default case, which
 * expects captured0 to be a LandingValidationState.
 */
class ComposeLambdaDispatcher(val captured0: Any?, val caseId: Int) : TriFunction<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (caseId) {
            // Forwards the captured channel, with p1 as the select instance, to BufferedChannel.b,
            // whose result becomes the return value.
            0 -> BufferedChannel.b(captured0 as BufferedChannel<*>, p1 as SelectInstance<*>, p2, p3)
            1 -> {
                val _d = captured0 as DetailProductViewModel.SmartPinDownloadState?
                val _m = p1 as PaddingSpec
                val _c = p2 as ComposerEngine
                val _r = p3 as Int
                // When bits 0x6 of the incoming flags are both clear, the composer compares the
                // padding: 4 is added if it changed, 2 if not. Flags 0 with an unchanged padding
                // give mask 2.
                var _mask = _r
                if ((_r and 0x6) == 0) {
                    _mask = _mask or (if (_c.changed(_m)) 4 else 2)
                }
                // The first argument is false only when mask and 0x13 equals 0x12; with mask 2 it
                // is 2, so the argument is true. When shouldExecute returns false, the body is
                // skipped with skipToGroupEnd.
                if (_c.shouldExecute((_mask and 0x13) != 0x12, _mask and 0x1)) {
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart(1105233417, _mask, -1, "com.torberio.scoop.presentation.detailProduct.compose.DetailProductSmartPinDownloadBottomSheet.<anonymous> (DetailProductSmartPinDownloadBottomSheet.kt:35)")
                    }
                    // A null state or a total of zero or less yields 0 instead of dividing. For 30
                    // downloaded of 120 the progress is 0.25.
                    val progress = if (_d != null && _d.total > 0L) _d.downloaded.toFloat() / _d.total else 0.0f
                    val companion = UiModifier.Companion
                    val modifier = PaddingModifiers.padding(SizeModifiers.`fillMaxWidth$default`(companion, 0.0f, 1, null), _m)
                    val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.defaultVertical, AlignmentDefaults.defaultHorizontal, _c, 0)
                    val keyHash = ComposeRuntime.getCurrentCompositeKeyHashCode(_c, 0).hashCode()
                    val localMap = _c.currentLocalMap()
                    val materialized = ModifierMaterializer.materializeModifier(_c, modifier)
                    val factory = UiNodeProperties.nodeFactory
                    // Column node that holds the download item and the navigation bar spacer
                    if (_c.applier == null) {
                        ComposeRuntime.invalidApplier()
                    }
                    // The node is opened, created while inserting or reused otherwise, given its
                    // measure policy, locals, key hash and modifier, and filled with its children
                    // before end(true) closes it. The children must be composed between these
                    // steps.
                    _c.startReusableNode()
                    if (_c.inserting) {
                        _c.createNode(factory)
                    } else {
                        _c.useNode()
                    }
                    val updater = NodeUpdater.constructor_impl(_c)
                    NodeUpdater.set_impl_2(updater, measurePolicy, UiNodeProperties.setMeasurePolicy)
                    NodeUpdater.set_impl_2(updater, localMap, UiNodeProperties.setLocalMap)
                    NodeUpdater.set_impl_2(updater, keyHash, UiNodeProperties.setKeyHash)
                    NodeUpdater.reconcile_impl(updater, UiNodeProperties.reconcile)
                    NodeUpdater.set_impl_2(updater, materialized, UiNodeProperties.setModifier)
                    // Values past the ends are clamped. For 150 of 100 the progress is 1.5, so the
                    // bar receives 1.0 and the text reads 100%; 0.25 gives 25%.
                    val coercedProgress = progress.coerceIn(0.0f, 1.0f)
                    val percentText = (progress * 100.0f).roundToInt().coerceIn(0, 100).toString() + "%"
                    // With a null state both amounts become 0 and the remaining time becomes null.
                    val downloaded = if (_d != null) _d.downloaded else 0L
                    val total = if (_d != null) _d.total else 0L
                    val sizeText = SizeFormatter.toMegabytes(downloaded) + " / " + SizeFormatter.toMegabytes(total) + " MB"
                    val remaining: Int? = if (_d != null) _d.remainingSeconds else null
                    // Only a positive count produces text. 45 gives the seconds form; 125 passes
                    // 125 / 60 = 2 with the minute prefix and suffix; zero or negative gives null.
                    val remainingText = if (remaining != null && remaining > 0) {
                        if (remaining < 60) "Sisa $remaining detik" else TextJoin.wrap(remaining / 60, "Sisa ", " menit")
                    } else {
                        null
                    }
                    DownloadItemComposables.DetailProductSmartPinDownloadItem(coercedProgress, percentText, sizeText, remainingText, null, _c, 0, 16)
                    // Adds a spacer padded by the navigation bar insets below the download item.
                    SpacerLayout.Spacer(InsetsPadding.navigationBarsPadding(companion), _c, 0)
                    _c.end(true)
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd()
                    }
                } else {
                    _c.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val content = captured0 as QuadFunction<Any?, Any?, Any?, Any?, Any?>
                val itemScope = p1 as ItemScope
                val composer = p2 as ComposerEngine
                var changed = p3 as Int
                // Same flag check as case 1, applied to the item scope.
                if ((changed and 0x6) == 0) {
                    changed = changed or (if (composer.changed(itemScope)) 4 else 2)
                }
                if (composer.shouldExecute((changed and 0x13) != 0x12, changed and 0x1)) {
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart(1691919627, changed, -1, "androidx.compose.foundation.lazy.LazyListScope.stickyHeader.<anonymous> (LazyDsl.kt:148)")
                    }
                    // Runs the captured content with index 0, keeping bits 0xe of the flags and
                    // adding 0x30, so flags 4 become 0x34.
                    content.invoke(itemScope, 0, composer, (changed and 0xe) or 0x30)
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> MutexImpl.b(captured0 as MutexImpl, p1 as SelectInstance<*>, p2, p3)
            4 -> RouteSerializerKt.d(captured0 as RouteBuilder<*>, p1 as Int, p2 as String, p3 as NavType<*>)
            5 -> SemaphoreAndMutexImpl.a(captured0 as SemaphoreAndMutexImpl, p1 as Throwable, p2 as Unit, p3 as CoroutineContext)
            else -> {
                val state = captured0 as LandingValidationState
                // This case never reads p1; only the composer and the flags are cast.
                val composer = p2 as ComposerEngine
                val changed = p3 as Int
                // Here the check compares against 0x10 under mask 0x11. Flags 0x10 pass false as
                // the first argument, while flags 0 pass true.
                if (composer.shouldExecute((changed and 0x11) != 0x10, changed and 0x1)) {
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart(-892874219, changed, -1, "com.torberio.scoop.presentation.smartpin.landing.SmartPinLandingScreen.<anonymous>.<anonymous>.<anonymous> (SmartPinLandingScreen.kt:224)")
                    }
                    // Both branches open and close a replace group with their own key. This keeps
                    // the spinner group and the empty group distinct between the validating and
                    // idle states.
                    if (state.isValidating) {
                        composer.startReplaceGroup(-883289195)
                        val color = UiColor.contentColor
                        val strokeWidth = DpUnit.constructor_impl(2.0f)
                        val cap = StrokeCapStyle.defaultCap
                        ProgressIndicators.CircularProgressIndicator_LxG7B9w(
                            SizeModifiers.size_3ABfNKs(
                                PaddingModifiers.`padding_qDBjuR0$default`(UiModifier.Companion, 0.0f, 0.0f, DpUnit.constructor_impl(8.0f), 0.0f, 11, null),
                                DpUnit.constructor_impl(20.0f)
                            ),
                            color, strokeWidth, 0L, cap, composer, 438, 8
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-882867347)
                        composer.end(false)
                    }
                    // The label follows the same flag, so the spinner and the validating text
                    // appear together.
                    val label = if (state.isValidating) "Sedang memvalidasi\u2026" else "Mulai Menjelajah"
                    val style = AppTypography.buttonStyle
                    TextComposables.Text__4IGK_g(label, null, UiColor.contentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 384, 0, 65530)
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
