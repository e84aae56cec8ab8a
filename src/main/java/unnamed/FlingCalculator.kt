package unnamed

import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln

/**
 * Computes the distance and duration of a fling from its initial velocity,
 * using the given friction and a deceleration derived from the screen density.
 */
class FlingCalculator(
    private val calculateFling: Float,
    density: Density
) {
    /**
     * Deceleration derived from the screen density.
     */
    private val deceleration = FlingMath.computeDeceleration(
        0.84f,
        density.density
    )

    /**
     * Both results come from the same log value l, so distance and duration stay consistent for a
     * given velocity.
     */
    fun fling(velocity: Float): FlingInfo {
        val l: Double = splineDeceleration(velocity)
        val decelMinusOne: Double = FlingMath.ratio - 1.0
        val distance = calculateFling * deceleration * exp(FlingMath.ratio / decelMinusOne * l)
        // Scaled by 1000 to give milliseconds, then truncated toward zero by toLong.
        val duration: Long =
            (1000.0 * Math.exp(
                l / decelMinusOne
            )).toLong()
        // The velocity keeps its sign, while distance and duration use only its absolute value.
        return FlingInfo(velocity, distance.toFloat(), duration)
    }

    /**
     * Log of the scaled velocity relative to friction and deceleration.
     */
    fun splineDeceleration(velocity: Float): Double =
        ln((abs(velocity) * 0.35f).toDouble() / (calculateFling * deceleration))

    data class FlingInfo(
        val initialVelocity: Float,
        // final distance for the fling
        val distance: Float,
        // time (in milliseconds) to be taken for the fling
        val duration: Long
    )
}
