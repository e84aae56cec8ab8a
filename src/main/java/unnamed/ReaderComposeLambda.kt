/*
 * Holds three composable bodies, chosen by caseId, that take their inputs from four untyped
 * captured values. Case 0 builds the reader's smart pin overlay from the activity and three State
 * holders. Case 1 shows the smart pin location error screen with three callbacks. The else branch
 * draws a 40 dp circular icon button whose background color, alpha and icon come from State
 * values. Each branch runs only when shouldExecute allows it, wraps its content in trace events
 * while tracing is on, and otherwise skips to the end of its group.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.torberio.scoop.presentation.reader.ReaderActivity
import com.torberio.scoop.presentation.reader.viewModel.ReaderSmartPinViewModel

class ReaderComposeLambda(
    private val caseId: Int,
    private val captured1: Any?,
    private val captured2: Any?,
    private val captured3: Any?,
    private val captured4: Any?,
) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The captured values must match the types cast for the chosen case; a mismatch throws
        // ClassCastException.
        when (caseId) {
            0 -> {
                // These casts, like those in the else branch, run before the skip check, so a
                // wrong captured type throws even on a pass that would be skipped. Case 1 casts
                // only inside its body.
                val readerActivity = captured1 as ReaderActivity
                val pageText = captured2 as State<*>
                val progressText = captured3 as State<*>
                val previewVisible = captured4 as State<*>

                // When the low two bits of changed equal 2, the first argument is false and the
                // composer may skip the body and take the else branch below.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            71713024, changed, -1,
                            "com.torberio.scoop.presentation.reader.ReaderActivity.setupSmartPin.<anonymous>.<anonymous>.<anonymous> (ReaderActivity.kt:463)"
                        )
                    }
                    val viewModel = readerActivity.smartPinViewModelLazy.value as ReaderSmartPinViewModel
                    val page = pageText.value as String
                    val progress = progressText.value as String
                    // Only whether a Uri is present is passed on; the Uri itself is not used here.
                    val hasPreview = (previewVisible.value as Uri?) != null

                    // Each callback is remembered until the activity instance changes
                    var activityChanged = composer.changedInstance(readerActivity)
                    // The six rememberedValue reads use consecutive slots, so their order must
                    // stay fixed. Inserting, removing or reordering one would give the overlay a
                    // callback of the wrong type on the next recomposition.
                    var onNavigateRequest = composer.rememberedValue()
                    if (activityChanged || onNavigateRequest === Composer.Empty) {
                        // This bound reference is cast to (Int) -> Unit below, so goToPage must
                        // take a single Int.
                        onNavigateRequest = readerActivity::goToPage
                        composer.updateRememberedValue(onNavigateRequest)
                    }

                    activityChanged = composer.changedInstance(readerActivity)
                    var onLocationLost = composer.rememberedValue()
                    if (activityChanged || onLocationLost === Composer.Empty) {
                        // The callbacks built with numbers 8, 9, 10 and 11 share the
                        // ReaderActivityReference type and differ only in the number passed with
                        // the activity.
                        onLocationLost = ReaderActivityReference(readerActivity, 8)
                        composer.updateRememberedValue(onLocationLost)
                    }

                    activityChanged = composer.changedInstance(readerActivity)
                    var onPreviewTap = composer.rememberedValue()
                    if (activityChanged || onPreviewTap === Composer.Empty) {
                        onPreviewTap = ReaderActivityAction(readerActivity, 20)
                        composer.updateRememberedValue(onPreviewTap)
                    }

                    activityChanged = composer.changedInstance(readerActivity)
                    var onRetry = composer.rememberedValue()
                    if (activityChanged || onRetry === Composer.Empty) {
                        onRetry = ReaderActivityReference(readerActivity, 9)
                        composer.updateRememberedValue(onRetry)
                    }

                    activityChanged = composer.changedInstance(readerActivity)
                    var onOpenSettings = composer.rememberedValue()
                    if (activityChanged || onOpenSettings === Composer.Empty) {
                        onOpenSettings = ReaderActivityReference(readerActivity, 10)
                        composer.updateRememberedValue(onOpenSettings)
                    }

                    activityChanged = composer.changedInstance(readerActivity)
                    var onDismiss = composer.rememberedValue()
                    if (activityChanged || onDismiss === Composer.Empty) {
                        onDismiss = ReaderActivityReference(readerActivity, 11)
                        composer.updateRememberedValue(onDismiss)
                    }

                    // The State values are read above, inside this body, so a change in the page
                    // text, the progress text or the preview Uri re-runs this body and passes the
                    // new values to the overlay.
                    ReaderSmartPinOverlay(
                        viewModel,
                        page,
                        progress,
                        hasPreview,
                        onNavigateRequest as (Int) -> Unit,
                        onLocationLost as () -> Unit,
                        onPreviewTap as () -> Unit,
                        onRetry as () -> Unit,
                        onOpenSettings as () -> Unit,
                        onDismiss as () -> Unit,
                        composer,
                        ReaderSmartPinViewModel.`$stable`
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When skipped, the earlier output and the remembered callbacks stay in place,
                    // and none of the State values are read.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            502010789, changed, -1,
                            "com.torberio.scoop.presentation.reader.compose.smartpin.ReaderSmartPinOverlay.<anonymous> (ReaderSmartPinOverlay.kt:167)"
                        )
                    }
                    // Here captured1 must be an ErrorUiState, and captured2 to captured4 are the
                    // three callbacks, passed to the error screen in that order.
                    SmartPinLocationErrorStateScreen(
                        (captured1 as ErrorUiState).errorState,
                        captured2 as () -> Unit,
                        captured3 as () -> Unit,
                        captured4 as () -> Unit,
                        composer,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val onClick = captured1 as () -> Unit
                val backgroundColor = captured2 as State<*>
                val alpha = captured3 as State<*>
                val icon = captured4 as State<*>

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -2073701682, changed, -1,
                            "com.torberio.scoop.presentation.reader.compose.core.ReaderTopAppBar.<anonymous> (ReaderTopAppBar.kt:110)"
                        )
                    }
                    // The background uses the backgroundColor State with its alpha replaced by the
                    // alpha State; for example, opaque black with alpha 0.3f draws a 30 percent
                    // black circle. Padding comes before clip, so the 4 dp gap stays outside the
                    // circle. This body does not read icon itself but hands the State to
                    // StateIconContent, so an icon change alone does not re-run this body.
                    r55.IconButton(
                        onClick,
                        Modifier
                            .padding(start = 4.dp)
                            .clip(CircleShape)
                            .background(
                                (backgroundColor.value as Color).copy(alpha = (alpha.value as Number).toFloat())
                            )
                            .size(40.dp),
                        false,
                        null,
                        rememberComposableLambda(-1440494926, true, StateIconContent(icon, 1), composer, 54),
                        composer,
                        24576,
                        12
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
