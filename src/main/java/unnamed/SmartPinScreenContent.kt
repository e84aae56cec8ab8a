/*
 * Draws one of 24 pieces of smart pin UI, chosen by an integer index: two transparent top app
 * bars, three icon buttons, and a set of primary or outlined product buttons whose labels come
 * from slot objects. A caller builds the class with a click callback and an index, then calls the
 * instance like a composable function. Each branch hands the same callback to whatever it draws.
 * The two top bars build a second instance with index 1 or 2 to draw their navigation icon, so the
 * bar and its icon share one callback.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.dropUnlessResumed

/** Slot content for the smart pin screens; [contentIndex] selects which one is drawn. */
class SmartPinScreenContent(
    @JvmField val onClick: () -> Unit,
    @JvmField val contentIndex: Int,
) {

    /**
     * Each instance draws exactly one branch, fixed when it is built, so calling it twice draws
     * the same thing.
     */
    @Composable
    operator fun invoke() {
        // Indices 0 to 22 each have their own branch. Any other value, including a negative one or
        // 23, falls to the else branch.
        when (contentIndex) {
            0 -> {
                // The title slot and the flat, transparent look come from here. Only the
                // navigation icon is delegated, to branch 1.
                TopAppBar(
                    title = SmartPinErrorStateScreenSlots.topBarTitle,
                    modifier = Modifier.statusBarsPadding(),
                    navigationIcon = { SmartPinScreenContent(onClick, 1)() },
                    backgroundColor = Color.Transparent,
                    elevation = 0.dp,
                )
            }

            // Reached from branch 0, or directly when the index is 1.
            1 -> {
                // dropUnlessResumed wraps the callback so a tap runs it only while the surrounding
                // lifecycle is at least RESUMED. Taps made while the screen is pausing or already
                // paused are ignored.
                IconButton(
                    onClick = dropUnlessResumed(block = onClick),
                    content = SmartPinErrorStateScreenSlots.navigationIcon,
                )
            }

            // Reached from branch 3, or directly when the index is 2.
            2 -> {
                IconButton(
                    onClick = dropUnlessResumed(block = onClick),
                    content = SmartPinLandingScreenSlots.navigationIcon,
                )
            }

            3 -> {
                // This has the same layout as branch 0 but uses the landing-screen title, and it
                // takes its icon from branch 2.
                TopAppBar(
                    title = SmartPinLandingScreenSlots.topBarTitle,
                    modifier = Modifier.statusBarsPadding(),
                    navigationIcon = {
                        SmartPinScreenContent(onClick, 2)()
                    },
                    backgroundColor = Color.Transparent,
                    elevation = 0.dp,
                )
            }

            // The product button branches below pass the callback straight through without
            // dropUnlessResumed, so their clicks are not filtered by lifecycle state.
            4 -> {
                ProductPrimaryButton(
                    onClick = onClick,
                    text = SmartPinLocationErrorStateSlots.primaryLabelAt29,
                )
            }

            5 -> {
                ProductPrimaryButton(
                    onClick = onClick,
                    text = SmartPinLocationErrorStateSlots.primaryLabelAt109,
                )
            }

            6 -> {
                ProductPrimaryButton(
                    onClick = onClick,
                    text = SmartPinLocationErrorStateSlots.primaryLabelAt126,
                )
            }

            7 -> {
                ProductPrimaryButton(
                    onClick = onClick,
                    text = SmartPinLocationErrorStateSlots.primaryLabelAt143,
                )
            }

            8 -> {
                // Outlined buttons appear at indices 8, 10, 14, 17 and 19. All other button
                // indices draw the primary style.
                ProductOutlinedButton(
                    onClick = onClick,
                    text = SmartPinLocationErrorStateSlots.outlinedLabelAt148,
                )
            }

            9 -> {
                ProductPrimaryButton(
                    onClick = onClick,
                    text = SmartPinLocationErrorStateSlots.primaryLabelAt165,
                )
            }

            10 -> {
                ProductOutlinedButton(
                    onClick = onClick,
                    text = SmartPinLocationErrorStateSlots.outlinedLabelAt170,
                )
            }

            11 -> {
                ProductPrimaryButton(
                    onClick = onClick,
                    text = SmartPinLocationErrorStateSlots.primaryLabelAt187,
                )
            }

            12 -> {
                ProductPrimaryButton(
                    onClick = onClick,
                    text = SmartPinLocationErrorStateSlots.primaryLabelAt49,
                )
            }

            13 -> {
                ProductPrimaryButton(
                    onClick = onClick,
                    text = SmartPinLocationErrorStateSlots.primaryLabelAt66,
                )
            }

            14 -> {
                ProductOutlinedButton(
                    onClick = onClick,
                    text = SmartPinLocationErrorStateSlots.outlinedLabelAt71,
                )
            }

            15 -> {
                ProductPrimaryButton(
                    onClick = onClick,
                    text = SmartPinLocationErrorStateSlots.primaryLabelAt88,
                )
            }

            // Indices 16 to 21 take their labels from the scanner error-state slots rather than
            // the location ones.
            16 -> {
                ProductPrimaryButton(
                    onClick = onClick,
                    text = SmartPinScannerErrorStateSlots.primaryLabelAt30,
                )
            }

            17 -> {
                ProductOutlinedButton(
                    onClick = onClick,
                    text = SmartPinScannerErrorStateSlots.outlinedLabelAt35,
                )
            }

            18 -> {
                ProductPrimaryButton(
                    onClick = onClick,
                    text = SmartPinScannerErrorStateSlots.primaryLabelAt52,
                )
            }

            19 -> {
                ProductOutlinedButton(
                    onClick = onClick,
                    text = SmartPinScannerErrorStateSlots.outlinedLabelAt57,
                )
            }

            20 -> {
                ProductPrimaryButton(
                    onClick = onClick,
                    text = SmartPinScannerErrorStateSlots.primaryLabelAt74,
                )
            }

            21 -> {
                ProductPrimaryButton(
                    onClick = onClick,
                    text = SmartPinScannerErrorStateSlots.primaryLabelAt91,
                )
            }

            // Only this icon button has a custom modifier chain.
            22 -> {
                // The order of modifiers matters here. The 4dp start padding comes first, so it
                // sits outside the circle. The clip is placed before the background, so the tint
                // is drawn as a 40dp circle. The overlay colour's alpha is replaced with 0.25
                // whatever its own alpha is.
                IconButton(
                    onClick = dropUnlessResumed(block = onClick),
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .clip(shape = CircleShape)
                        .background(color = ColorPalette.current.overlayColor().copy(alpha = 0.25f))
                        .size(size = 40.dp),
                    content = SmartPinScannerTopAppBarSlots.navigationIcon,
                )
            }

            else -> {
                // The fallback branch shows the no-internet primary button. For example, an index
                // of 23 or -1 ends up here.
                ProductPrimaryButton(
                    onClick = onClick,
                    text = SmartPinSessionNoInternetSlots.primaryLabel,
                )
            }
        }
    }
}
