package unnamed

import androidx.compose.ui.geometry.Rect

/** Shows a menu anchored at [rect] with optional actions. */
interface MenuHost {
    /**
     * Implementers must supply this four-action form, which the five-action overload below calls
     * by default.
     */
    fun showMenu(
        rect: Rect,
        first: (() -> Unit)? = null,
        second: (() -> Unit)? = null,
        third: (() -> Unit)? = null,
        fourth: (() -> Unit)? = null
    )

    /**
     * Implementers that need the fifth action must override this overload.
     */
    fun showMenu(
        rect: Rect,
        first: (() -> Unit)? = null,
        second: (() -> Unit)? = null,
        third: (() -> Unit)? = null,
        fourth: (() -> Unit)? = null,
        fifth: (() -> Unit)? = null
    ) {
        // The fifth action is not passed on by this default implementation
        showMenu(rect, first, second, third, fourth)
    }
}
