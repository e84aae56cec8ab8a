/*
 * Animator listener that drives a snackbar's shown and hidden callbacks, with its behaviour chosen
 * by a variant code fixed at construction. When an animation ends, variants 0 and 2 report the
 * view hidden and any other value reports it shown. When one starts, variant 1 fades the content
 * in so the fade finishes as the slide does, and variant 2 fades it out at once. Other variants
 * fall through to the adapter's empty start handler.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarAnimatorListener extends AnimatorListenerAdapter {
    public final int variant;
    public final BaseSnackbar snackbar;

    public SnackbarAnimatorListener(BaseSnackbar snackbar, int variant) {
        super();
        this.variant = variant;
        this.snackbar = snackbar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int variant = this.variant;
        BaseSnackbar snackbar = this.snackbar;
        switch (variant) {
            case 0:
                snackbar.onViewHidden();
                return;
            case 1:
                snackbar.onViewShown();
                return;
            case 2:
                snackbar.onViewHidden();
                return;
            default:
                snackbar.onViewShown();
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        int variant = this.variant;
        BaseSnackbar snackbar = this.snackbar;
        switch (variant) {
            case 1:
                {
                    // Fade the message and action in once the slide-in is almost over
                    SnackbarContentLayout layout = snackbar.contentLayout;
                    int slideDuration = snackbar.slideDuration;
                    int fadeInDuration = snackbar.fadeInDuration;
                    // Alpha is reset to 0 first, so the fade always starts from invisible even if
                    // an earlier animation left the view partly shown.
                    layout.a.setAlpha(0.0F);
                    ViewPropertyAnimator messageAnimator = layout.a.animate().alpha(1.0F);
                    long duration = fadeInDuration;
                    ViewPropertyAnimator timedAnimator = messageAnimator.setDuration(duration);
                    TimeInterpolator interpolator = layout.d;
                    ViewPropertyAnimator interpolatedAnimator = timedAnimator.setInterpolator(interpolator);
                    // With a 250 ms slide and a 150 ms fade, the delay is 100 ms and both end
                    // together. fadeInDuration must not exceed slideDuration, because
                    // ViewPropertyAnimator rejects a negative start delay.
                    long startDelay = slideDuration - fadeInDuration;
                    interpolatedAnimator.setStartDelay(startDelay).start();
                    // The action view is animated only when it is VISIBLE (0); a hidden or gone
                    // action keeps its alpha.
                    if (layout.b.getVisibility() == 0) {
                        layout.b.setAlpha(0.0F);
                        layout.b.animate().alpha(1.0F).setDuration(duration).setInterpolator(interpolator).setStartDelay(startDelay).start();
                    }
                    return;
                }
            case 2:
                {
                    // Fade the message and action out right away
                    SnackbarContentLayout layout = snackbar.contentLayout;
                    int fadeOutDuration = snackbar.fadeOutDuration;
                    // Starts from full opacity, and the zero delay makes the fade-out begin
                    // immediately.
                    layout.a.setAlpha(1.0F);
                    ViewPropertyAnimator messageAnimator = layout.a.animate().alpha(0.0F);
                    long duration = fadeOutDuration;
                    ViewPropertyAnimator timedAnimator = messageAnimator.setDuration(duration);
                    TimeInterpolator interpolator = layout.d;
                    timedAnimator.setInterpolator(interpolator).setStartDelay(0L).start();
                    if (layout.b.getVisibility() == 0) {
                        layout.b.setAlpha(1.0F);
                        layout.b.animate().alpha(0.0F).setDuration(duration).setInterpolator(interpolator).setStartDelay(0L).start();
                    }
                    return;
                }
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    /**
     * Sets the same two fields as the two-argument constructor; the middle int is not stored.
     */
    public SnackbarAnimatorListener(BaseSnackbar snackbar, int unused, int variant) {
        super();
        this.variant = variant;
        this.snackbar = snackbar;
    }
}
