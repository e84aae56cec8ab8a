/*
 * Pairs a distance coefficient with a velocity coefficient in one immutable value with value
 * equality.
 */
package unnamed

data class FlingResult(
    val distanceCoefficient: Float,
    val velocityCoefficient: Float,
)
