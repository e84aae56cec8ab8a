/*
 * Interpolation helpers. lerp blends two tsb values through a(), blends their parts separately
 * when both are ox0, and uses lerpDiscrete for a mixed pair. modulate scales a colour's alpha.
 */
package unnamed

/**
 * NaN marks an unset value, so block runs only then.
 */
internal fun Float.takeOrElse(block: () -> Float): Float = if (isNaN()) block() else this

fun lerp(start: tsb, stop: tsb, fraction: Float): tsb {
    return when {
        start !is ox0 && stop !is ox0 -> {
            val color = lerp(start.a(), stop.a(), fraction)
            tsb.b(color)
        }
        start is ox0 && stop is ox0 -> {
            val tload = lerpDiscrete(start.a, stop.a, fraction)
            val easing = lerp(start.b, stop.b, fraction)
            tsb.a(tload, easing)
        }
        else -> lerpDiscrete(start, stop, fraction)
    }
}

internal fun modulate(color: gr1, alpha: Float): gr1 {
    // NaN or values of 1 and above leave the colour as it is; for example, alpha 0.5 on a colour
    // with alpha 0.8 gives 0.4.
    if (alpha.isNaN() || alpha >= 1.0f) return color
    return color.copy(alpha = color.alpha * alpha)
}
