/*
 * A draw callback for a shape's border. A stroke wide enough to cover the shape is drawn as a
 * filled path. A thinner stroke is recorded into a cached offscreen layer at the border's offset,
 * and that layer is then drawn.
 */
package unnamed

internal class BorderDrawFunction(
    val borderData: BorderData,
    @JvmField val borderWidthPx: Float,
    @JvmField val genericShape: Outline.PainterSourceColor,
    @JvmField val brush: Brush,
    val layerProvider: () -> Any?,
    val borderPosition: Rect2,
    val size: Long,
    val borderClipPath: AndroidPath?,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Reads the stroke width from its provider on every draw and clamps negative values to
        // zero.
        val strokeWidth: Float = (borderData.strokeWidth.invoke() as Number).toFloat().coerceAtLeast(0.0f)
        // A stroke covering the whole shape is drawn as a plain filled path
        if (2.0f * strokeWidth > borderWidthPx) {
            scope.drawPath(genericShape.path, brush)
        } else {
            val cachedLayer = layerProvider.invoke() as LayerHolder
            // Offscreen compositing makes the layer render into its own buffer before drawLayer
            // composites it.
            cachedLayer.compositingStrategy = LayerCompositing.Offscreen
            val left = borderPosition.left
            val top = borderPosition.top
            scope.drawContext.transform.translate(left, top)
            try {
                scope.record(size, DrawPathAction(borderPosition, genericShape, brush, strokeWidth, borderClipPath), cachedLayer)
                scope.drawLayer(cachedLayer)
            } finally {
                // Undone in finally, so a failure while recording cannot leave the canvas shifted
                // for later drawing.
                scope.drawContext.transform.translate(-left, -top)
            }
        }
    }
}
