/*
 * A value type whose only public instances are Static and Animated. The constructor is private, so
 * other variants can come only from the internal copy. Equality compares both fields.
 */
package unnamed

class TextMotion private constructor(
    private val linearity: Linearity,
    private val subpixel: Boolean
) {

    internal fun copy(
        linearity: Linearity = this.linearity,
        subpixel: Boolean = this.subpixel
    ): TextMotion = TextMotion(linearity = linearity, subpixel = subpixel)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextMotion) return false

        // A copy with the same linearity and subpixel equals Static or Animated.
        if (linearity != other.linearity) return false

        return subpixel == other.subpixel
    }

    override fun hashCode(): Int {
        var result = linearity.hashCode()
        result = 31 * result + subpixel.hashCode()
        return result
    }

    override fun toString(): String {
        // The match uses equals, so a matching copy prints as Static or Animated. A copy with
        // Linear and subpixel false prints "Invalid".
        return when (this) {
            Static -> "TextMotion.Static"
            Animated -> "TextMotion.Animated"
            else -> "Invalid"
        }
    }

    companion object {
        val Static: TextMotion = TextMotion(linearity = Linearity.FontHinting, subpixel = false)
        val Animated: TextMotion = TextMotion(linearity = Linearity.Linear, subpixel = true)
    }
}
