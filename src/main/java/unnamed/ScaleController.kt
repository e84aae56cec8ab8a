/*
 * Supplies Compose's MotionDurationScale from an animation-scale flow and subscribes lazily. The
 * first scaleFactor read seeds the snapshot-backed value from the flow's current value. It then
 * launches a collector in scope that keeps the value updated, and stores the job to mark the
 * subscription as live. scope must be set before that first read.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.MotionDurationScale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ScaleController(private val context: Context) : MotionDurationScale {
    var scope: CoroutineScope? = null
    var job: Job? = null
    private var _scaleFactor by mutableFloatStateOf(1f)

    override val scaleFactor: Float
        get() {
            if (job == null) {
                val scaleFlow = getAnimationScaleFlowFor(context)
                _scaleFactor = scaleFlow.value.toFloat() // current value
                (
                    scope
                        ?: run {
                            ErrorReporter.throwIllegalState(
                                "MotionDurationScale scale factor requested" +
                                    " before recomposer loop start"
                            )
                            // If the reporter call returns, the read yields 0f and job stays null,
                            // so a later read retries the subscription.
                            return 0f
                        }
                    ).launch {
                        scaleFlow.collect { scale ->
                            _scaleFactor = scale.toFloat()
                        }
                    }
                    .also { job = it }
            }

            return _scaleFactor
        }
}
