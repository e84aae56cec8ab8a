/*
 * Gives implementers a Modifier extension that takes enter and exit transitions and a label,
 * wrapped in composed so these values can appear in the layout inspector.
 */
package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled

interface EnterExitAnimations {
    fun Modifier.animateEnterExit(
        enter: EnterTransition = fadeIn(),
        exit: ExitTransition = fadeOut(),
        label: String = "animateEnterExit"
    ) = composed(inspectorInfo = if (isDebugInspectorInfoEnabled) {
        {
            name = "animateEnterExit"
            properties["enter"] = enter
            properties["exit"] = exit
            properties["label"] = label
        }
    } else {
        // NoInspectorInfo is used outside debug inspector mode, so the three properties are only
        // recorded when that mode is on.
        NoInspectorInfo
    }) {
        this
    }
}
