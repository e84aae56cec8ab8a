/*
 * A reusable draw callback that draws a rectangle in ColorValue.rectColor, using drawRect's
 * default bounds.
 */
package unnamed

object RectDrawer : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawRect(ColorValue.rectColor)
    }
}
