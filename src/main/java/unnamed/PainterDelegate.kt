/*
 * Base class that picks a path or shader and a corner radius from the painter source, resolves a
 * color filter, and passes them to subclasses. draw caches the tint filter per color. It calls
 * updateShader only when no size is cached or the size, layout direction or density changed, and
 * it always calls drawContent afterwards. The fields keep state between draw calls, so one
 * instance reuses results from earlier draws.
 */
package unnamed

abstract class PainterDelegate(
    val painterSource: Outline
) {

    private var shader: PathExtensions? = null

    private var colorFilterCache: ColorFilter? = null

    private var tintColor: Color = Color.Unspecified

    private var brushColor: CornerRadius = CornerRadius.Zero

    private var sizeCache: Size2 = Size2.Unspecified

    private var  layoutDirectionCache: LayoutDirection = LayoutDirection.Ltr

    private var densityCache: Float = 1f

    fun draw(
        drawScope: DrawScope,
        colorFilter: ColorFilter?,
        size: Size2,
        color: Color,
        brush: Brush?,
        alpha: Float,
        blendMode: Int
    ) {

        when (painterSource) {
            is PainterSourceEmpty -> {
                shader = null
                brushColor = CornerRadius.Zero
            }
            is PainterSourceColor ->  {
                shader = painterSource.path
                brushColor = CornerRadius.Zero
            }
            is PainterSourceImage -> {
                val imageBrush = (painterSource as PainterSourceImage).imageData
                // Simple image data supplies its color as the corner radius and no shader;
                // otherwise the source's shader is used with a zero radius.
                if (imageBrush.isSimple) {
                    shader = null
                    brushColor = imageBrush.color
                } else {
                    shader = painterSource.shader
                    brushColor = CornerRadius.Zero
                }

            }
        }

        // An explicit colorFilter wins. Otherwise a tint filter is used only when no brush is
        // given and the color is specified, and the cached filter is reused while the color
        // matches. For example, drawing twice with Red builds one filter.
        val targetColorFilter = when {
            colorFilter != null -> colorFilter
            brush == null && color != Color.Unspecified -> colorFilterCache?.takeIf {
                tintColor == color
            } ?: ColorFilter.tint(color).also {
                tintColor = color
                colorFilterCache = it
            }
            else -> null
        }

        // An unspecified cached size always forces the shape to be rebuilt
        if (sizeCache.isUnspecified || sizeCache != size || this.layoutDirectionCache != drawScope.layoutDirection
            || densityCache != drawScope.density) {
            this.updateShader(drawScope, size, brushColor, shader)
            sizeCache = size
            this.layoutDirectionCache = drawScope.layoutDirection
            densityCache = drawScope.density
        }

        drawContent(drawScope, brushColor, shader, alpha, targetColorFilter, brush, blendMode)
    }

    abstract fun drawContent(
        drawScope: DrawScope,
        brushColor: CornerRadius,
        shader: PathExtensions?,
        alpha: Float,
        colorFilter: ColorFilter?,
        brush: Brush?,
        blendMode: Int
    )
    abstract fun updateShader(
        drawScope: DrawScope,
        size: Size2,
        brushColor: CornerRadius,
        shader: PathExtensions?
    )
}
