package unnamed

public class TextGeometricTransform(
    /**
     * The scale of the text on the x axis.
     */
    val scaleX: Float = 1.0f,
    /**
     * The skewing factor in the x-axis.
     *
     * This starts with `0` by default.
     */
    val skewX: Float = 0.0f
) {
    /**
     * Any argument left out keeps this instance's value.
     */
    public fun copy(scaleX: Float = this.scaleX, skewX: Float = this.skewX): TextGeometricTransform {
        return TextGeometricTransform(scaleX, skewX)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextGeometricTransform) return false
        // Floats are compared with IEEE equality, so 0.0f equals -0.0f and a NaN field never
        // matches.
        return scaleX == other.scaleX && skewX == other.skewX
    }

    override fun hashCode(): Int {
        var result = scaleX.hashCode()
        result = 31 * result + skewX.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextGeometricTransform(scaleX=$scaleX, skewX=$skewX)"
    }

    public companion object {
        /**
         * Represents a [TextGeometricTransform] that does not apply any transformations.
         */
        internal val None: TextGeometricTransform = TextGeometricTransform(1.0f, 0.0f)
    }
}
