/*
 * Extends TextPaint with setters for Compose styling values: brush, color, draw style, shadow,
 * text decoration and filter quality. Each setter compares against a cached last value and touches
 * the paint only on a change. A ComposePaint from asComposePaint() is cached and handles what
 * plain TextPaint setters lack. A solid color and a shader brush exclude each other: each one
 * clears the other's cached state.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint

class DecoratedTextPaint(flags: Int, density: Float) : TextPaint(flags) {
    private var composePaint: ComposePaint? = null
    private var lastColor: Color? = null
    private var brush: Brush? = null
    private var brushState: State<Shader>? = null
    private var brushSize: Size? = null
    private var drawStyle: DrawStyle? = null
    private var textDecoration = TextDecoration.None
    private var filterQuality: Int = DrawDefaults.DefaultFilterQuality
    private var shadowStyle: Shadow = Shadow.NONE

    init {
        this.density = density
    }

    /**
     * Builds the ComposePaint on first use and reuses it, so every AndroidPaint cast below acts on
     * the same instance.
     */
    fun getComposePaint(): ComposePaint {
        return composePaint ?: asComposePaint().also {
            composePaint = it
        }
    }

    /**
     * The cache starts at DrawDefaults.DefaultFilterQuality, so passing that value first does
     * nothing.
     */
    fun setFilterQuality(c: Int) {
        if (filterQuality != c) {
            (getComposePaint() as AndroidPaint).setFilterQuality(c)
            filterQuality = c
        }
    }

    fun setBrush(
        brush: Brush?,
        size: Long,
        alpha: Float = Float.NaN
    ) {
        // A null brush clears the brush, its size, the shader state and the shader, but leaves
        // lastColor and the paint color unchanged.
        if (brush == null) {
            brushState = null
            this.brush = null
            brushSize = null
            setShader(null)
        } else if (brush is SolidColorBrush) {
            // A solid brush goes through setComposeColor with its color passed through
            // modulate(alpha); alpha defaults to NaN.
            setComposeColor(brush.color.modulate(alpha))
        } else if (brush is ShaderBrush) {
            // A shader is rebuilt only when the brush or packed size changed and the size is
            // specified. Otherwise the existing brushState, possibly null, is applied.
            if (this.brush != brush ||
                this.brushSize?.packedValue != size
            ) {
                // brush or size changed
                // 9205357640488583168L marks an unspecified size
                if (size != 9205357640488583168L) {
                    // We have a size and a shader brush.
                    this.brush = brush
                    brushSize = Size(size)
                    // The derived state creates the shader when value is first read and keeps it
                    // for later reads.
                    brushState = derivedStateOf { brush.createShader(Size(size)) }
                }
            }
            (getComposePaint() as AndroidPaint).setShader(brushState?.value)
            // With lastColor cleared, a later setComposeColor with any color, even the previous
            // one, takes effect and removes this shader.
            lastColor = null
            setAlpha(alpha)
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    fun setComposeColor(color: Color) {
        val current = lastColor
        // A repeat of lastColor is ignored, as is a color whose value equals 16L. Any other color
        // is applied and drops the brush and shader.
        if ((current == null || current != color) &&
            color.value != 16L
        ) {
            lastColor = color
            setColor(color.toArgb())
            brushState = null
            brush = null
            brushSize = null
            setShader(null)
        }
    }

    /**
     * A null style or one equal to the cached style is ignored. Fill only sets Paint.Style. A
     * StrokeStyle sets style, width, miter, join, cap and path effect. Any other type throws.
     */
    fun setDrawStyle(drawStyle: DrawStyle?) {
        if (drawStyle != null && this.drawStyle != drawStyle) {
            this.drawStyle = drawStyle
            if (drawStyle == Fill) {
                style = Paint.Style.FILL
            } else if (drawStyle is StrokeStyle) {
                (getComposePaint() as AndroidPaint).setStyle(PaintingStyle.Stroke)
                (getComposePaint() as AndroidPaint).setStrokeWidth(drawStyle.width)
                setNativeStrokeMiterLimit((getComposePaint() as AndroidPaint).internalPaint, drawStyle.miter)
                setNativeStrokeJoin((getComposePaint() as AndroidPaint).internalPaint, drawStyle.join)
                setNativeStrokeCap((getComposePaint() as AndroidPaint).internalPaint, drawStyle.cap)
                val paint = getComposePaint() as AndroidPaint
                // The path effect goes onto the underlying paint and is also stored in the
                // ComposePaint's pathEffect.
                setNativePathEffect(paint.internalPaint, drawStyle.pathEffect)
                paint.pathEffect = drawStyle.pathEffect
            } else {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Shadow.NONE clears the shadow layer. Any other shadow is applied with its blur radius passed
     * through correctBlurRadius and its packed offset split: the high 32 bits become dx and the
     * low 32 bits dy.
     */
    fun setShadow(shadowStyle: Shadow?) {
        if (shadowStyle != null && this.shadowStyle != shadowStyle) {
            this.shadowStyle = shadowStyle
            if (shadowStyle == Shadow.NONE) {
                clearShadowLayer()
            } else {
                setShadowLayer(
                    correctBlurRadius(this.shadowStyle.blurRadius),
                    Float.fromBits((this.shadowStyle.offset shr 32).toInt()),
                    Float.fromBits((this.shadowStyle.offset and 0xFFFFFFFFL).toInt()),
                    this.shadowStyle.color.toArgb()
                )
            }
        }
    }

    /**
     * Each flag is set from whether the decoration contains it, so a combined decoration sets
     * both.
     */
    fun setTextDecoration(textDecoration: TextDecoration?) {
        if (textDecoration != null && this.textDecoration != textDecoration) {
            this.textDecoration = textDecoration
            isUnderlineText = textDecoration.contains(TextDecoration.Underline)
            isStrikeThruText = textDecoration.contains(TextDecoration.LineThrough)
        }
    }
}
