/*
 * Drives an indeterminate linear progress animation by animating a 0-to-1 fraction property on
 * itself. A repeating main animator runs the cycle, and a one-shot animator finishes the current
 * cycle before stopping. Both animators are created lazily on first use, with a duration of spec.n
 * times 1800 ms. Starting or resetting sets the segment index to zero and sets field c of every
 * segment to spec.e[0].
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

public final class IndeterminateLinearDrawingDelegate extends jz {
    public static final int[] LINE_START_DELAYS = new int[]{533, 567, 850, 750};
    public static final int[] LINE_END_DELAYS = new int[]{1267, 1000, 333, 0};
    /**
     * Property handle through which both animators write the fraction; it is created in the static
     * block.
     */
    public static final ok0 ANIMATION_FRACTION;
    public final la6 spec;
    public ObjectAnimator animator;
    public ObjectAnimator reverseAnimator;
    public final Interpolator[] interpolators;
    public int segmentIndex = 0;
    public qt callback = null;
    public boolean pendingRestart;
    /**
     * The fraction reached so far; l() starts the finishing animator from it.
     */
    public float currentFraction;

    public IndeterminateLinearDrawingDelegate(Context context, la6 spec) {
        super(2);
        this.spec = spec;
        this.interpolators = new Interpolator[]{ov.loadInterpolator(context, d69.linear_indeterminate_line1_head_interpolator), ov.loadInterpolator(context, d69.linear_indeterminate_line1_tail_interpolator), ov.loadInterpolator(context, d69.linear_indeterminate_line2_head_interpolator), ov.loadInterpolator(context, d69.linear_indeterminate_line2_tail_interpolator)};
    }

    @Override
    public final void c() {
        if (this.animator != null) {
            this.animator.cancel();
        }
    }

    @Override
    public final void i() {
        this.ensureAnimators();
        // Example: spec.n of 2 gives a 3600 ms cycle; the float product is truncated by the long
        // cast.
        this.animator.setDuration((long)((float)this.spec.n * 1800.0F));
        this.reverseAnimator.setDuration((long)((float)this.spec.n * 1800.0F));
        this.resetSegmentState();
    }

    @Override
    public final void k(tk0 callback) {
        this.callback = (qt)callback;
    }

    @Override
    public final void l() {
        // Acts only if the finishing animator exists and is not already running, so repeated calls
        // do not restart it.
        if (this.reverseAnimator != null && !this.reverseAnimator.isRunning()) {
            this.c();
            // While the drawable held in a is not visible, the main animator is just cancelled and
            // no finishing run starts.
            if (((ub5)this.a).isVisible()) {
                // Run the remaining part of the cycle before stopping
                this.reverseAnimator.setFloatValues(new float[]{this.currentFraction, 1.0F});
                // The duration matches what is left of the cycle: at fraction 0.25 it runs 0.75 ×
                // 1800 = 1350 ms, without the spec.n factor.
                this.reverseAnimator.setDuration((long)((1.0F - this.currentFraction) * 1800.0F));
                this.reverseAnimator.start();
            }
        }
    }

    @Override
    public final void n() {
        this.ensureAnimators();
        // The reset happens before start, so the first animated frame begins at segment 0.
        this.resetSegmentState();
        this.animator.start();
    }

    @Override
    public final void o() {
        this.callback = null;
    }

    public final void ensureAnimators() {
        if (this.animator == null) {
            this.animator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, new float[]{0.0F, 1.0F});
            this.animator.setDuration((long)((float)this.spec.n * 1800.0F));
            // A null interpolator makes ValueAnimator use linear timing.
            this.animator.setInterpolator(null);
            // -1 is ValueAnimator.INFINITE, so the cycle repeats until it is cancelled.
            this.animator.setRepeatCount(-1);
            this.animator.addListener(new ha6(this, 0));
        }

        if (this.reverseAnimator == null) {
            // A single end value makes it animate from the property's current value; l() replaces
            // this with an explicit start and end.
            this.reverseAnimator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, new float[]{1.0F});
            this.reverseAnimator.setDuration((long)((float)this.spec.n * 1800.0F));
            this.reverseAnimator.setInterpolator(null);
            this.reverseAnimator.addListener(new ha6(this, 1));
        }

    }

    public final void resetSegmentState() {
        this.segmentIndex = 0;
        Iterator iterator = ((ArrayList) this.b).iterator();

        while(iterator.hasNext()) {
            sb3 segment = (sb3)iterator.next();
            segment.c = this.spec.e[0];
        }

    }

    static {
        ANIMATION_FRACTION = new ok0(16, "animationFraction", Float.class);
    }
}
