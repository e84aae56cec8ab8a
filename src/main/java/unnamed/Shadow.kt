/*
 * Shadow style with defaults; None is the default-constructed instance.
 */
package unnamed

data class Shadow(
    val color: ColorValue = Color(4278190080L),
    val offset: Offset = Offset.ZERO,
    val blurRadius: Float = 0f
) {
    public companion object {
        val None = Shadow()
    }
}
