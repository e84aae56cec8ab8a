/*
 * Renders a shadow into an offscreen mask bitmap and exposes it as a shader brush. updateShader
 * must run first: it rebuilds cachedBrush from the spec's blur, spread and offset, using the mask
 * path when one is given and a rounded rect otherwise. It also clears cachedShader. drawContent
 * then paints that brush, or a cached composite with the spec brush, as a path, rect or rounded
 * rect.
 */
package unnamed

import android.graphics.BlurMaskFilter
import kotlin.math.ceil
import kotlin.math.max

internal class ShadowBrushNode(
    val params: ShadowSpec,
    shape: Outline,
) : PainterDelegate(shape) {
    /**
     * Shared by every draw step in updateShader; each step passes it through configureShadow with
     * its own blend mode, style or mask filter.
     */
    val paint = Paint()

    /**
     * Composite of cachedBrush and the spec brush, built lazily in drawContent; null forces a
     * rebuild.
     */
    private var cachedShader: BrushCache? = null
    /**
     * Shadow bitmap brush from the last updateShader; it stays null until then, and drawContent
     * draws nothing while it is null.
     */
    private var cachedBrush: Brush? = null

    override fun updateShader(drawScope: GenerifiedDrawScope, size: Long, cornerRadius: Long, mask: Path?) {

        // Cleared because the composite wraps the brush about to be replaced.
        cachedShader = null
        val pBlurRadius = drawScope.toPx(params.radius)
        val pSpread = drawScope.toPx(params.spread)
        val pOffsetX = drawScope.toPx(params.offset.x)
        val pOffsetY = drawScope.toPx(params.offset.y)

        cachedBrush = if (mask != null) {
            // size packs width in the high 32 bits and height in the low 32 as float bits; a width
            // of 100.2 rounds up to a 101 px bitmap.
            val width = ceil(Float.fromBits((size shr 32).toInt())).toInt()
            val height = ceil(Float.fromBits((size and 0xffffffffL).toInt())).toInt()

            var cropMap: ImageBitmapInterface? = null
            // Only a positive spread builds cropMap; zero or a negative spread leaves it null and
            // takes the direct path-drawing branch below.
            if (pSpread > 0f) {
                val maskDir = mask as AndroidPath
                // The scratch bitmap is sized from the path bounds rather than from size, so
                // bounds of 10 to 60.5 give ceil(50.5) = 51 px.
                val bounds = maskDir.getBounds()

                val aW = bounds.right - bounds.left
                val aH = bounds.bottom - bounds.top

                // scratch canvas holding the mask grown by the spread.
                val ctpcWidth = ceil(aW).toInt()
                val ctpcHeight = ceil(aH).toInt()
                val ctpc = ImageBitmap(ctpcWidth, ctpcHeight, ImageBitmapConfig.Mask)
                val ctpcCtx = Canvas(ctpc)
                ctpcCtx.drawPath(maskDir, paint)

                ctpcCtx.clipRect(0f, 0f, aW, aH)

                // stroke the outline twice as wide as the spread.
                val strokePaint = paint.configureShadow(
                    blendMode = BlendMode.Spread,
                    style = PaintingStyle.Stroke
                ) as ShadowPaint
                strokePaint.setShadowLayer(pSpread * 2f)

                ctpcCtx.drawPath(maskDir, strokePaint)

                cropMap = ctpc
            }

            // create a canvas for our final output,
            // padded by twice the blur radius so
            // that the blur is not cut off.
            val pad = ceil(pBlurRadius).toInt() * 2
            // With a 4.3 px blur the pad is ceil(4.3) * 2 = 10, so a 101 x 40 size gives a 111 x
            // 50 bitmap.
            val ctx = ImageBitmap(width + pad, height + pad, ImageBitmapConfig.Mask)
            val out = Canvas(ctx)

            if (cropMap != null) {
                // fill the canvas, then cut the blurred
                // spread mask out of it at the shadow offset.
                out.drawRect(
                    0f, 0f,
                    (ctx as AndroidImageBitmap).bitmap.width.toFloat(),
                    (ctx as AndroidImageBitmap).bitmap.height.toFloat(),
                    paint.configureShadow()
                )

                // The offset packs x into the high 32 bits and y into the low 32 as float bits,
                // the same layout as size.
                val offset = Offset(
                    (pOffsetY.toRawBits().toLong() and 0xffffffffL) or (pOffsetX.toRawBits().toLong() shl 32)
                )
                // A zero or negative radius gives no mask filter, so the shape is drawn unblurred;
                // the same rule holds in the other branches.
                val filter: BlurMaskFilter? = if (pBlurRadius > 0f) BlurFilter(pBlurRadius) else null
                out.drawImage(
                    cropMap,
                    offset,
                    paint.configureShadow(blendMode = BlendMode.Cutout, maskFilter = filter)
                )

                ShaderBrush(ImageShader(ctx))
            } else {
                out.drawMask()
                out.translate(pOffsetX, pOffsetY)

                // draw the blurred mask at the shadow offset.
                val filter: BlurMaskFilter? = if (pBlurRadius > 0f) BlurFilter(pBlurRadius) else null
                out.drawPath(
                    mask,
                    paint.configureShadow(maskFilter = filter)
                )

                out.makeMask()

                val bitmapWidth = (ctx as AndroidImageBitmap).bitmap.width.toFloat()
                val bitmapHeight = (ctx as AndroidImageBitmap).bitmap.height.toFloat()
                // The full-bitmap fill must come after the path so that its cutout blend mode
                // combines with what is already drawn.
                out.drawRect(
                    0f, 0f,
                    bitmapWidth,
                    bitmapHeight,
                    paint.configureShadow(blendMode = BlendMode.Cutout)
                )

                ShaderBrush(ImageShader(ctx))
            }
        } else {
            val width = Float.fromBits((size shr 32).toInt())
            val height = Float.fromBits((size and 0xffffffffL).toInt())
            val ctx = ImageBitmap(ceil(width).toInt(), ceil(height).toInt(), ImageBitmapConfig.Mask)
            val out = Canvas(ctx)

            // blurred rounded rect inset by the spread and moved
            // by the offset; the rect filled over it with the
            // cutout blend mode leaves the shadow around it.
            val padding = pSpread
            // The left and top edges move in by the spread and over by the offset, and aWidth is
            // clamped to at least aOffsetX. With width 100, offset 4 and spread 10, this gives 14
            // and max(14, 94) = 94. With spread 60, it gives 64 and max(64, 44) = 64, an empty
            // rect.
            val aOffsetX = pOffsetX + padding
            val aOffsetY = pOffsetY + padding
            val aWidth = max(aOffsetX, width + pOffsetX - padding)
            val aHeight = max(aOffsetY, height + pOffsetY - padding)

            val radiusX = Float.fromBits((cornerRadius shr 32).toInt())
            val radiusY = Float.fromBits((cornerRadius and 0xffffffffL).toInt())

            val filter: BlurMaskFilter? = if (pBlurRadius > 0f) BlurFilter(pBlurRadius) else null
            out.drawOutput(
                aOffsetX, aOffsetY,
                aWidth, aHeight,
                radiusX, radiusY,
                paint.configureShadow(maskFilter = filter)
            )

            val bitmapWidth = (ctx as AndroidImageBitmap).bitmap.width.toFloat()
            val bitmapHeight = (ctx as AndroidImageBitmap).bitmap.height.toFloat()
            out.drawRect(
                0f, 0f,
                bitmapWidth,
                bitmapHeight,
                paint.configureShadow(blendMode = BlendMode.Cutout)
            )

            ShaderBrush(ImageShader(ctx))
        }
    }

    override fun drawContent(
        drawScope: GenerifiedDrawScope,
        cornerRadius: CornerRadius,
        path: Path?,
        alpha: Float,
        colorFilter: ColorFilter?,
        fill: BaseBrush?,
        blendMode: BlendMode,
    ) {
        // No brush means updateShader has not run yet, so nothing is drawn.
        val brush = cachedBrush ?: return
        val specBrush = params.brush

        // update our shader if the shadow uses a brush.
        val mapEntity: Brush = if (specBrush is Brush) {
            var shader = cachedShader
            // The composite is rebuilt when the spec brush differs from the cached one or the
            // shadow brush was rebuilt; otherwise it is reused.
            if (shader == null || shader.maskBrush != specBrush) {
                val dstBrush = brush.toShaderBrush()
                val maskBrush = specBrush.toShaderBrush()
                shader = BrushCache(dstBrush, maskBrush, BlendMode.Composite)
                cachedShader = shader
            }
            shader
        } else {
            brush
        }

        // pick the draw call that matches the shape.
        if (path != null) {
            // A given path wins over corner radii; only without a path does a zero radius pick a
            // plain rect and any other radius a rounded rect.
            drawScope.drawPath(path, mapEntity, alpha, colorFilter = colorFilter, blendMode = blendMode)
        } else if (cornerRadius == CornerRadius.Zero) {
            drawScope.drawRect(mapEntity, alpha = alpha, colorFilter = colorFilter, blendMode = blendMode)
        } else {
            drawScope.drawRoundRect(
                brush = mapEntity,
                cornerRadius = cornerRadius,
                alpha = alpha,
                colorFilter = colorFilter,
                blendMode = blendMode,
            )
        }
    }
}
