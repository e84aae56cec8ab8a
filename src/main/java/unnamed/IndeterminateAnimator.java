/*
 * Drives an indeterminate circular indicator with two ObjectAnimators on this object: a repeating
 * linear one for animationFraction and a one-shot one for completeEndFraction. Both are created
 * lazily with durations scaled by the spec. prepare and start reset the segment index and the
 * first indicator color, and resume either runs the completion pass or cancels, depending on
 * drawable visibility.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;

import java.util.ArrayList;

public final class IndeterminateAnimator extends BaseAnimator {

    public static final TimeInterpolator DEFAULT_INTERPOLATOR = MotionInterpolators.FAST_OUT_SLOW_IN_INTERPOLATOR;
    public static final int[] SEGMENT_STARTS = {0, 1500, 3000, 4500};
    public static final float[] SEGMENT_FRACTIONS = {0.1f, 0.87f};
    public static final AnimationProperty ANIMATION_FRACTION =
            new AnimationProperty(8, "animationFraction", Float.class);
    public static final AnimationProperty COMPLETE_END_FRACTION =
            new AnimationProperty(9, "completeEndFraction", Float.class);


    public final TimeInterpolator interpolator;

    public final CircularIndicatorView spec;
    public ObjectAnimator startAnimator;
    public ObjectAnimator completeAnimator;
    public float animationFraction;
    public float startTime;
    public int segmentIndex = 0;

    public AnimatorCallback callback = null;

    public IndeterminateAnimator(Context context, CircularIndicatorView spec) {
        super(1);
        this.spec = spec;
        interpolator =
                ThemeUtils.resolveThemeInterpolator(
                        context, ThemeAttrs.motionEasingStandardInterpolator, DEFAULT_INTERPOLATOR);
    }

    /**
     * Creates each animator only once, and later calls leave durations as they are, which is why
     * prepare sets them again. Example: scale 0.5 gives 3000 ms for the loop and 250 ms for
     * completion.
     */
    public void ensureAnimators() {
        if (startAnimator == null) {
            startAnimator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 0f, 1f);
            startAnimator.setDuration((long) (6000 * spec.scale));
            // A null interpolator makes ObjectAnimator interpolate linearly, and repeat count -1
            // repeats without end until cancel.
            startAnimator.setInterpolator(null);
            startAnimator.setRepeatCount(-1);
            startAnimator.addListener(
                new IndeterminateListener(this, 0));
        }

        if (completeAnimator == null) {
            completeAnimator = ObjectAnimator.ofFloat(this, COMPLETE_END_FRACTION, 0f, 1f);
            completeAnimator.setDuration((long) (500 * spec.scale));
            completeAnimator.addListener(new IndeterminateListener(this, 1));
        }
    }

    @Override
    public void prepare() {
        ensureAnimators();

        startAnimator.setDuration((long) (6000 * spec.scale));
        completeAnimator.setDuration((long) (500 * spec.scale));
        segmentIndex = 0;
        ((IndicatorSegment) ((ArrayList) this.indicators).get(0)).color = spec.colors[0];

        startTime = 0.0F;
    }

    @Override
    public void start() {
        ensureAnimators();

        // start does not reapply durations, so a scale changed after the animators exist reaches
        // them only through prepare.
        segmentIndex = 0;
        ((IndicatorSegment) ((ArrayList) this.indicators).get(0)).color = spec.colors[0];

        startTime = 0.0F;
        startAnimator.start();
    }

    @Override
    public void cancel() {
        // Only the looping animator is cancelled here; the completion animator is left untouched.
        Animator startAnimator = this.startAnimator;
        if (startAnimator != null) {
            startAnimator.cancel();
        }
    }

    @Override
    public void registerCallback(IndicatorAnimatorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void clearCallback() {
        callback = null;
    }


    @Override
    public void resume() {
        Animator completeAnimator = this.completeAnimator;
        // Nothing happens before ensureAnimators has created the completion animator or while it
        // is already running. Otherwise it starts only if the drawable is visible.
        if (completeAnimator != null && !completeAnimator.isRunning()) {
            if (((IndicatorDrawable) drawable).isVisible()) {
                this.completeAnimator.start();
            } else {
                cancel();
            }
        }
    }
}
