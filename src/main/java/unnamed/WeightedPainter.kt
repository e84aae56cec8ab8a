/*
 * Declares one operation that derives a Modifier from an element and a weight.
 */
package unnamed

import androidx.compose.ui.Modifier

public interface WeightedPainter {
    public fun weight(element: Modifier, weight: Float, reverse: Boolean = true): Modifier
}
