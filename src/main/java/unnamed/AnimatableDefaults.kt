/*
 * Holds shared animation constants and a Float Animatable builder. There are eight vectors,
 * filling every component with either positive or negative infinity for each of the one- to
 * four-dimensional vector types, plus a factory that wraps Compose's Animatable with the Float
 * converter.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector3D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.VectorConverter

object AnimatableDefaults {
    /**
     * Each vector is built once, when the object is first accessed, and all readers share it;
     * AnimationVector components are mutable, so a change made through one reader is seen by all.
     */
    val positiveInfinityOneD: AnimationVector1D = AnimationVector(Float.POSITIVE_INFINITY)
    val positiveInfinityTwoD: AnimationVector2D = AnimationVector(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
    val positiveInfinityThreeD: AnimationVector3D = AnimationVector(
        Float.POSITIVE_INFINITY,
        Float.POSITIVE_INFINITY,
        Float.POSITIVE_INFINITY
    )
    val positiveInfinityFourD: AnimationVector4D = AnimationVector(
        Float.POSITIVE_INFINITY,
        Float.POSITIVE_INFINITY,
        Float.POSITIVE_INFINITY,
        Float.POSITIVE_INFINITY
    )
    /**
     * The negative set mirrors the positive set, with one vector per dimension from one to four.
     */
    val negativeInfinityOneD: AnimationVector1D = AnimationVector(Float.NEGATIVE_INFINITY)
    val negativeInfinityTwoD: AnimationVector2D = AnimationVector(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)
    val negativeInfinityThreeD: AnimationVector3D = AnimationVector(
        Float.NEGATIVE_INFINITY,
        Float.NEGATIVE_INFINITY,
        Float.NEGATIVE_INFINITY
    )
    val negativeInfinityFourD: AnimationVector4D = AnimationVector(
        Float.NEGATIVE_INFINITY,
        Float.NEGATIVE_INFINITY,
        Float.NEGATIVE_INFINITY,
        Float.NEGATIVE_INFINITY
    )

    /**
     * Builds a Float Animatable through the Float vector converter, with a default visibility
     * threshold of 0.01 unless the caller passes one.
     */
    fun Animatable(initialValue: Float, visibilityThreshold: Float = 0.01f): Animatable<Float, AnimationVector1D> {
        // The named typeConverter argument makes this call resolve to Compose's Animatable
        // constructor rather than recursing into this two-parameter function.
        return Animatable(
            initialValue = initialValue,
            typeConverter = Float.VectorConverter,
            visibilityThreshold = visibilityThreshold
        )
    }
}
