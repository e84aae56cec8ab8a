/*
 * Immutable holder of optional text coordinates, color and shape; copy replaces chosen fields and
 * EMPTY has all three null.
 */
package unnamed

open class UiState3(
    val text: LayoutCoordinatesRef?,
    val style: ColorSpec?,
    val shape: ShapeSpec2?
) {
    fun copy(
        text: LayoutCoordinatesRef? = this.text,
        style: ColorSpec? = this.style,
        shape: ShapeSpec2? = this.shape
    ): UiState3 = UiState3(text, style, shape)

    companion object StateCompanion {
        val EMPTY = UiState3(null, null, null)
    }
}
