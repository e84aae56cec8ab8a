/*
 * Immutable value grouping initial and target colors, an animation spec and a matchParentSize
 * flag.
 */
package unnamed

internal data class Veil(
    val initialColor: Color,
    val targetColor: Color,
    val animationSpec: DataSourceFactory,
    val matchParentSize: Boolean,
)
