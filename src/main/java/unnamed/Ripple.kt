package unnamed

val localRippleConfiguration = compositionLocalOf(defaultFactory = a28(17))

@JvmField
val defaultBoundedRipple = cx9(true, z53.d, gr1.n)

@JvmField
val defaultUnboundedRipple = cx9(false, z53.d, gr1.n)

@JvmField
val d = sw9(0.16f, 0.24f, 0.08f, 0.24f)

@JvmField
val e = sw9(0.08f, 0.12f, 0.04f, 0.12f)

@JvmField
val f = sw9(0.08f, 0.12f, 0.04f, 0.1f)

/**
 * Returns a shared ripple factory when [radius] and [color] are unspecified,
 * otherwise a new one.
 */
fun ripple(
    bounded: Boolean = true,
    radius: z53 = z53.d,
    color: gr1 = gr1.n
): kc5 {
    // When radius and color are both defaults, the shared defaultBoundedRipple or
    // defaultUnboundedRipple is returned, so repeated calls give the same instance.
    if (radius == z53.d && color == gr1.n) {
        return if (bounded) defaultBoundedRipple else defaultUnboundedRipple
    }
    return cx9(bounded, radius, color)
}

/**
 * This overload always builds a new factory, even with default arguments.
 */
fun ripple(
    color: vr1,
    bounded: Boolean = true,
    radius: z53 = z53.d,
): kc5 = cx9(bounded, radius, color)
