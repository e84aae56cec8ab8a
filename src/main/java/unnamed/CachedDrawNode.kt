/*
 * Draws a node with a cached painter behind its content. The painter is built from the two specs
 * and the graphics context's shadow context on the first draw, then reused. onReset drops it and
 * requests a redraw so the next draw builds a new one. Equality and hash depend only on the two
 * specs.
 */
package unnamed

internal class CachedDrawNode(
    private var brushSpec: Elevation,
    private var shapeSpec: ShadowSpec,
) : ModifierNode(), ScreenCallbacks, ObserverNode {

    private var drawCache: CachedPainter? = null

    override fun onReset() {
        drawCache = null
        invalidateDraw()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CachedDrawNode

        if (brushSpec != other.brushSpec) return false
        if (shapeSpec != other.shapeSpec) return false
        return true
    }

    override fun hashCode(): Int {
        var result = brushSpec.hashCode()
        result = 31 * result + shapeSpec.hashCode()
        return result
    }

    override fun onResult(x: DrawContentScope) {
        val drawCache = drawCache
            ?: CachedPainter(brushSpec, shapeSpec, requireGraphicsContext().shadowContext() as ShadowContextImpl).also { newDrawCache ->
                this.drawCache = newDrawCache
            }

        with(drawCache) {
            // The cached painter draws first at the canvas's current size, so the node's own
            // content is then drawn over it.
            x.draw((x as NodeDrawScope).canvasScope.currentSize())
        }
        (x as NodeDrawScope).drawContent()
    }
}
