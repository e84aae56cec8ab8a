package unnamed

/**
 * Paints [Modifier3] with [painter] by adding a [PainterElement].
 *
 * @param painter to paint the content of this layout
 * @param sizeToIntrinsics whether to respect the intrinsic size of the [Painter]
 * @param alignment optional alignment configuration
 * @param scale param to configure how content should be scaled
 * @param alpha optional opacity to be applied to the [Painter] when it is rendered
 * @param colorFilter optional colorFilter to apply for the [Painter] when it is rendered
 */
fun Modifier3.paint(
    painter: Painter,
    sizeToIntrinsics: Boolean = true,
    alignment: Alignment2 = Alignment2.Default,
    scale: LongCombiner = LongCombiner.Default,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null
) = this.then(
    PainterElement(
        painter = painter,
        sizeToIntrinsics = sizeToIntrinsics,
        alignment = alignment,
        contentScale = scale,
        alpha = alpha,
        colorFilter = colorFilter
    )
)
