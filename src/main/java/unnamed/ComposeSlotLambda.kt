/*
 * A composable lambda that takes an untyped holder and chooses what to draw from slotId. Ids 0 and
 * 1 cast the holder to ComposableHolder and show one of two bottom sheets that wrap content. Any
 * other id draws a 40dp circular icon button on a translucent palette background, and clicking it
 * runs content.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

class ComposeSlotLambda(
    val slotId: Int,
    val content: () -> Unit,
) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(holder: Any?) {
        when (slotId) {
            // The cast throws ClassCastException when the holder is not a ComposableHolder, and
            // slot 1 has the same requirement.
            0 -> EmptyBottomSheet(holder = holder as ComposableHolder, content = content)
            1 ->
                ScannerGuideBottomSheet(
                    holder = holder as ComposableHolder,
                    content = content,
                )

            else ->
                IconButton(
                    onClick = content,
                    modifier =
                        Modifier
                            .padding(start = 4.dp)
                            .clip(CircleShape)
                            .background(ColorPalette.current.c().copy(alpha = 0.25f))
                            .size(40.dp),
                    content = SmartPinScannerTopAppBarContent.icon,
                )
        }
    }
}
