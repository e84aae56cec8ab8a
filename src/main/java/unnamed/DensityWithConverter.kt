package unnamed

data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: FontScaleConverter,
) : Density {
    override fun Dp.toSp(): TextUnit =
        converter.convertDpToSp(value).sp

    /**
     * Any unit other than Sp throws IllegalStateException.
     */
    override fun TextUnit.toDp(): Dp =
        if (type == TextUnitType.Sp) converter.convertSpToDp(value).dp
        else error("Only Sp can convert to Px")
}
