package unnamed

/**
 * Draws [LayerPainter] content, mirrored horizontally when mirroring is enabled and the layout is right-to-left.
 */
class RtlMirroredPainter(vectorPainter: StyleState = StyleState()) : Painter() {
    internal val size = mutableStateOf(Size2.Zero)
    internal val mirrored = mutableStateOf(false)
    private val painter = LayerPainter(vectorPainter).also {
        it.invalidateCallback = { invalidateTick.value = Unit }
    }
    /**
     * neverEqualPolicy makes every write of Unit count as a change, so each invalidate callback
     * redraws readers of this tick.
     */
    private val invalidateTick = mutableStateOf(Unit, neverEqualPolicy())
    private var alpha = 1.0f
    private var colorFilter: ColorFilter? = null

    override fun applyAlpha(alpha: Float): Boolean {
        // Returning true means alpha is handled here and applied in onDraw.
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun getSize(): Size2 {
        return size.value
    }

    override fun onDraw(drawScope: DrawScope) {
        // A filter set through applyColorFilter takes precedence over the painter's default.
        val filter = colorFilter ?: painter.defaultColorFilter.value
        if (mirrored.value && drawScope.layoutDirection == LayoutDirection.Rtl) {
            val center = drawScope.center
            val drawContext = drawScope.drawContext
            val previousSize = drawContext.size
            // The save is paired with restoreDrawContext in finally, so the flip and size cannot
            // leak if drawing throws.
            drawContext.canvas.save()
            try {
                // Flip horizontally around the center of the drawing area.
                drawContext.transform.scale(-1.0f, 1.0f, center)
                painter.draw(drawScope, alpha, filter)
            } finally {
                restoreDrawContext(drawContext, previousSize)
            }
        } else {
            painter.draw(drawScope, alpha, filter)
        }
        // Read so that a change of the tick redraws this painter.
        invalidateTick.value
    }
}
