/*
 * Holds a shared default Float spring spec and a NoOpDecay instance.
 */
package unnamed

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring

object SpringDefaults {
    val DefaultSpring: SpringSpec<Float> = spring()
    val DefaultDecay: NoOpDecay = NoOpDecay()
}
