/*
 * Runs a spotlight tour over an array of targets shown on a SpotlightView. The view is added
 * full-screen to the activity's decor view as soon as the animator is built. start fades the view
 * in. Each move to a target either shows the first target directly or reverses the current shape
 * animation down to 0. currentIndex is the shared progress marker. The Builder gathers the
 * targets, background colour, interpolator and end callback, and it requires targets to be set.
 */
package unnamed

import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.app.Activity
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import com.takusemba.spotlight.SpotlightView

/**
 * [SpotlightView] Animator
 */
internal class SpotlightAnimator private constructor(
    @JvmField val view: SpotlightView,
    @JvmField val targets: Array<SpotlightTarget>,
    private val duration: Long,
    private val interpolator: TimeInterpolator,
    @JvmField val parent: ViewGroup,
    @JvmField val listener: ResultCallback2?
) {

    /**
     * -1 means no target has been shown yet, so the first next() requests index 0. Only the first
     * branch of moveToTarget writes this field. The other branch hands the index to
     * AnimationEndListener.
     */
    @JvmField
    var currentIndex: Int = -1

    init {
        // The view is attached at construction, before start, with alpha left as is until fadeIn
        // runs.
        parent.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }


    /** Shows the tour: fades in, then lights the first target. */
    fun start() = fadeIn()

    /** Moves on to the next target, or fades out after the last one. */
    fun next() = moveToTarget(currentIndex + 1)

    /**
     * Fade in the spotlight view.
     */
    fun fadeIn() {
        // Passes 1 here and 0 in fadeOut. Otherwise the two fades are configured identically.
        val listener = FadeAnimationListener(this, 1)

        val alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
            .apply {
                duration = this@SpotlightAnimator.duration
                interpolator = this@SpotlightAnimator.interpolator
                addListener(listener)
            }

        alphaAnim.start()
    }

    /**
     * Fade out the spotlight view.
     */
    fun fadeOut() {
        val listener = FadeAnimationListener(this, 0)

        val alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
            .apply {
                duration = this@SpotlightAnimator.duration
                interpolator = this@SpotlightAnimator.interpolator
                addListener(listener)
            }

        alphaAnim.start()
    }

    /**
     * Move to the specific target.
     */
    fun moveToTarget(index: Int) {
        if (currentIndex == -1) {
            // An index outside the array throws here; with an empty targets array, the first
            // next() fails.
            val spotlightAt = targets[index]
            currentIndex = index

            view.showTarget(spotlightAt)
        } else {
            val nextListener = AnimationEndListener(this, index)

            val t = view.target
            val rect = view.shapeAnimator
            // If there is no current target or shape animation, the call does nothing and
            // currentIndex is left unchanged.
            if (t == null || rect == null) return

            val r = t.shape
            // Reversal starts from wherever the running animation currently is. For example, a
            // value of 0.6 animates 0.6 to 0.
            val prevX = rect.animatedValue ?: return

            // Listeners are removed before cancel, because cancel would otherwise call the old
            // animator's cancel and end callbacks.
            view.shapeAnimator?.let {
                it.removeAllListeners()
                it.removeAllUpdateListeners()
                it.cancel()
            }

            view.shapeAnimator = ValueAnimator.ofFloat(prevX as Float, 0f).apply {
                duration = r.duration
                interpolator = r.interpolator
                addUpdateListener(view.invalidator)
                addListener(nextListener)
                addListener(AnimatorStateListener(this, 0))
            }

            // The effect animation is stopped and dropped, so only the reversing shape animation
            // runs during the transition.
            view.effectAnimator?.let {
                it.removeAllListeners()
                it.removeAllUpdateListeners()
                it.cancel()
            }
            view.effectAnimator = null

            view.shapeAnimator?.start()
        }
    }

    /**
     * Constructs [SpotlightAnimator].
     */
    class Builder(private val activity: Activity) {

        fun build(): SpotlightAnimator {
            val spotlightView = SpotlightView(activity, null, 0, backgroundColor)
            // build throws when setTargets was never called. An empty list still passes this
            // check.
            return targets?.let { targets ->
                SpotlightAnimator(
                    view = spotlightView,
                    targets = targets,
                    interpolator = interpolator,
                    listener = listener,
                    parent = (activity.window.decorView as ViewGroup),
                    duration = duration
                )
            } ?: throw IllegalArgumentException("targets should not be null. ")
        }

        companion object {
            internal val DEFAULT_DURATION: Long = 1000L
            internal val DEFAULT_INTERPOLATOR: DecelerateInterpolator = DecelerateInterpolator(2f)
            internal val DEFAULT_COLOR: Int = 0x06000000
        }

        var backgroundColor: Int = DEFAULT_COLOR
        /**
         * This field is a val with no setter, so every animator built here uses DEFAULT_DURATION.
         */
        val duration: Long = DEFAULT_DURATION
        var interpolator: DecelerateInterpolator = DEFAULT_INTERPOLATOR
        var targets: Array<SpotlightTarget>? = null
        var listener: ResultCallback2? = null

        /**
         * The list is copied into a new array, so later changes to the caller's list are not seen.
         */
        fun setTargets(targets: List<SpotlightTarget>) = apply { this.targets = targets.toTypedArray() }
        fun setBackgroundColor(color: Int) = apply { backgroundColor = color }
        fun setAnimation(interpolator: DecelerateInterpolator) = apply { this.interpolator = interpolator }

        /** [onEnded] runs once the tour has faded out. */
        fun setOnSpotlightListener(onEnded: () -> Unit) = apply {
            // Only onFailure forwards to onEnded, and onSuccess does nothing. A later call
            // replaces any earlier listener.
            listener = object : ResultCallback2 {
                override fun onSuccess() {}
                override fun onFailure() = onEnded()
            }
        }
    }

    companion object
}
