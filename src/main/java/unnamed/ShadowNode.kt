/*
 * Draws a shadow in two steps. updateShader rasterizes the outline path, or a rounded rectangle,
 * into an offscreen bitmap padded by blur and spread. drawContent then paints that bitmap shifted
 * back by the same padding. The bitmap and a cached brush are shared fields, and nothing is drawn
 * until updateShader has produced an image. The size and offset arguments pack two floats as raw
 * bits: x or width in the high 32 bits, y or height in the low 32.
 */
package unnamed

import kotlin.math.ceil

internal class ShadowNode(
    private val shadowSpec: ShadowSpec,
    outline: Outline,
) : PainterDelegate(outline) {
    /**
     * Set by updateShader; while null, drawContent draws nothing.
     */
    private var shadowImage: ImageBitmapHolder? = null
    private val shadowPaint: Paint2 = Paint()
    /**
     * Combined brush reused across drawContent calls and cleared by each updateShader.
     */
    private var cachedBrush: BrushCache? = null

    override fun updateShader(
        drawScope: DrawScope,
        size: Long,
        offset: Long,
        path: PathExtensions?,
    ) {
        // A new image needs a new brush, so the one built on the old image is dropped.
        cachedBrush = null
        val blurRadiusPx = drawScope.toPx(shadowSpec.blurRadius)
        val spreadPx = drawScope.toPx(shadowSpec.spread)

        val imageWidthPx: Int
        val imageHeightPx: Int

        // Example: a 100 by 50 shape with spread 4 and blur 8 gives ceil(100 + 8 + 16) = 124 by 74
        // pixels.
        shadowImage = if (path != null) {
            // The image covers the shape plus twice the spread and twice the blur radius.
            imageWidthPx = ceil(
                Float.fromBits((size shr 32).toInt()) +
                    (2 * spreadPx + 2 * blurRadiusPx)
            ).toInt()

            imageHeightPx = ceil(
                Float.fromBits((size and 0xffffffffL).toInt()) +
                    (2 * spreadPx + 2 * blurRadiusPx)
            ).toInt()

            val image = ImageBitmap(
                width = imageWidthPx,
                height = imageHeightPx,
                config = BitmapConfig.Standard,
            )

            val canvas = Canvas(image)
            // The offset of blur plus spread leaves room for the blur and spread on the left and
            // top. A stroke is centred on the path, so half of its 2 × spread width, that is
            // spread, lies outside the shape and grows the silhouette by that much.
            if (spreadPx > 0) {
                // With a spread, the path is drawn filled and then again as a stroke
                // that is twice the spread wide.
                canvas.translate(blurRadiusPx + spreadPx, blurRadiusPx + spreadPx)

                val fillShadowFilter = if (blurRadiusPx > 0) {
                    BlurFilter(blurRadiusPx)
                } else {
                    null
                }

                canvas.drawPath(
                    path = path,
                    paint = shadowPaint.configureShadow(
                        shadowMaskFilter = fillShadowFilter,
                    ),
                )

                val holePath = shadowPaint.configureShadow(
                    shadowMaskFilter = if (blurRadiusPx > 0) {
                        BlurFilter(radius = blurRadiusPx)
                    } else {
                        null
                    },
                    fillType = PathFillType.Stroke,
                ) as PaintImpl
                // The width is set on the configured paint before the stroke is drawn, so the
                // stroke uses it.
                holePath.strokeWidth = 2 * spreadPx
                canvas.drawPath(path = path, paint = holePath)
            } else {
                // With a zero spread the padding is only the blur radius on each side.
                canvas.translate(
                    x = blurRadiusPx,
                    y = blurRadiusPx,
                )

                val bwFillShadowFilter = if (blurRadiusPx > 0) {
                    BlurFilter(blurRadiusPx)
                } else {
                    null
                }
                shadowPaint.configureShadow(
                    shadowMaskFilter = bwFillShadowFilter,
                )
                canvas.drawPath(path, shadowPaint)
            }
            image
        } else {
            // Without a path, a rounded rectangle is drawn, with offset carrying the corner radii
            // instead of a position.
            val shadowWidth = Float.fromBits((size shr 32).toInt()) +
                (2 * spreadPx + 2 * blurRadiusPx)
            val shadowHeight = Float.fromBits((size and 0xffffffffL).toInt()) +
                (2 * spreadPx + 2 * blurRadiusPx)

            imageWidthPx = ceil(shadowWidth).toInt()

            imageHeightPx = ceil(shadowHeight).toInt()

            val image = ImageBitmap(
                width = imageWidthPx,
                height = imageHeightPx,
                config = BitmapConfig.Standard,
            )

            // The rectangle is inset by the blur on every side. Example: width 100, spread 4, blur
            // 8 gives shadowWidth 124 and a rectangle from 8 to 116, which is 108 = 100 + 2 × 4
            // wide.
            val width = shadowWidth - blurRadiusPx
            val height = shadowHeight - blurRadiusPx
            val canvas = Canvas(image)

            canvas.drawRoundRect(
                left = blurRadiusPx,
                top = blurRadiusPx,
                right = width,
                bottom = height,
                cornerRadiusX = Float.fromBits((offset shr 32).toInt()),
                cornerRadiusY = Float.fromBits((offset and 0xffffffffL).toInt()),
                paint = shadowPaint.configureShadow(
                    shadowMaskFilter = if (blurRadiusPx > 0) {
                        BlurFilter(blurRadiusPx)
                    } else {
                        null
                    },
                ),
            )
            image
        }
    }

    override fun drawContent(
        drawScope: DrawScope,
        size: Long,
        path: PathExtensions?,
        alpha: Float,
        colorFilter: ColorFilter?,
        brush: Brush?,
        blendMode: Int,
    ) {
        shadowImage?.let { image ->
            val blurRadiusPx = drawScope.toPx(shadowSpec.blurRadius)
            val spreadPx = drawScope.toPx(shadowSpec.spread)

            // Moves the image up and left by its padding so the shape inside lines up with the
            // node's origin, e.g. −12 for blur 8 and spread 4.
            val translationOffset = -(blurRadiusPx + spreadPx)
            // A brush is combined with the image only when no color filter is given; otherwise the
            // plain image is drawn with the filter.
            if (brush != null && colorFilter == null) {
                // The cached brush is reused while the source brush is equal by == and the image
                // is unchanged; any other brush, or a new image, rebuilds it and replaces the cache.
                val brushShadow = cachedBrush?.takeIf {
                    it.sourceBrush == brush
                } ?: run {
                    val imageBrush = ShaderBrush(ImageShader(image))
                    var sourceBrush: Brush = brush
                    // Shader brushes are rebuilt at the size of the shadow image.
                    if (brush is ShaderSourceBrush) {
                        // The shader is created at the bitmap's size, packed into Size2 with the
                        // width in the high 32 bits.
                        val bitmap = (image as BitmapWrapper).bitmap
                        val bitmapWidth = bitmap.width.toFloat()
                        val bitmapHeight = bitmap.height.toFloat()
                        sourceBrush = ShaderBrush(
                            brush.createShader(
                                Size2(
                                    (bitmapWidth.toRawBits().toLong() shl 32) or
                                        (bitmapHeight.toRawBits().toLong() and 0xffffffffL)
                                )
                            )
                        )
                    }
                    // The image brush and the source brush are paired under BlendModes.Composite.
                    BrushCache(
                        toShaderBrush(imageBrush),
                        toShaderBrush(sourceBrush),
                        BlendModes.Composite,
                    )
                }.also {
                    cachedBrush = it
                }

                (drawScope.drawContext.canvas as MultiTypeWrapper).moveBy(translationOffset, translationOffset)
                // The finally block undoes the canvas shift even if drawing throws, so later draws
                // on the same canvas are not offset.
                try {
                    val imageWidth = (image as BitmapWrapper).bitmap.width.toFloat()
                    val imageHeight = (image as BitmapWrapper).bitmap.height.toFloat()
                    drawScope.drawRect(
                        brush = brushShadow,
                        size = Size2(
                            (imageWidth.toRawBits().toLong() shl 32) or
                                (imageHeight.toRawBits().toLong() and 0xffffffffL)
                        ),
                        alpha = alpha,
                        blendMode = blendMode,
                    )
                } finally {
                    (drawScope.drawContext.canvas as MultiTypeWrapper)
                        .moveBy(-translationOffset, -translationOffset)
                }
            } else {
                // The same translation goes into both halves of the packed Offset, shifting the
                // image equally along x and y.
                drawScope.drawImage(
                    image = image,
                    topLeftOffset = Offset(
                        (translationOffset.toRawBits().toLong() shl 32) or
                            (translationOffset.toRawBits().toLong() and 0xffffffffL)
                    ),
                    alpha = alpha,
                    colorFilter = colorFilter,
                    blendMode = blendMode,
                )
            }
        }
    }
}
