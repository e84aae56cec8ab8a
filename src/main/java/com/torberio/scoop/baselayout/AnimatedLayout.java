/*
 * Shows and hides an inflated inner LinearLayout with a fade or slide animation, on top of the
 * dialog helper it inherits. Each constructor stores the layout resource and inner view id, then
 * initialize inflates that resource into this view and starts the inner layout hidden. showView
 * records the requested state in mVisibility and builds an animation whose direction depends on
 * that field. This class is the animation listener, and its start and end callbacks read
 * mVisibility and mAnimationType to switch the inner layout's visibility at the right moment. The
 * animation type and duration must be set before showView to take effect.
 */
package com.torberio.scoop.baselayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

public class AnimatedLayout extends DialogLayout implements Animation.AnimationListener {

    public static final int ANIMATION_TYPE_SLIDE_FROM_BOTTOM = 1;
    public static final int ANIMATION_TYPE_SLIDE_FROM_TOP = 2;
    public static final int ANIMATION_TYPE_FADE = 3;
    private static final int OPAQUE_VALUE = 255;
    /**
     * Alpha for the inner layout's background drawable, from 0 (transparent) to 255 (opaque); it
     * is still 0 when initialize applies it, so the background starts transparent until setAlpha
     * is called.
     */
    private int mAlpha;
    /**
     * Requested state from the last showView call, VISIBLE or GONE; it changes at once, while the
     * inner view's own visibility may lag until a hide animation ends.
     */
    private int mVisibility;
    private int mAnimationType;
    private int mAnimationDuration = 150;
    /**
     * Layout resource and the id of the LinearLayout inside it; both must be assigned before
     * initialize runs, which is why the constructors set them first.
     */
    private int mLayout;
    private int mLayoutId;
    LinearLayout mMainLayout;

    public AnimatedLayout(Context context) {
        super(context);
        initialize(context);
    }

    public AnimatedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public AnimatedLayout(Context context, int mLayout, int mLayoutId) {
        super(context);
        this.mLayout = mLayout;
        this.mLayoutId = mLayoutId;
        initialize(context);
    }

    public AnimatedLayout(Context context, int mLayout, int mLayoutId, boolean isDarkTheme) {
        super(context);
        this.mLayout = mLayout;
        this.mLayoutId = mLayoutId;
        initialize(context);
    }

    /**
     * Changes only the background drawable's alpha, so child views keep their own opacity.
     */
    public void setAlpha(int alpha) {
        mAlpha = alpha;
        mMainLayout.getBackground().setAlpha(mAlpha);
    }

    public void setAnimationDuration(int duration) {
        mAnimationDuration = duration;
    }

    public void setAnimationType(int type) {
        mAnimationType = type;
    }

    public int getMainLayoutVisibility() {
        return mMainLayout.getVisibility();
    }

    public AnimatedLayout(Context context, AttributeSet attrs, int mLayout, int mLayoutId) {
        super(context, attrs);
        this.mLayout = mLayout;
        this.mLayoutId = mLayoutId;
        initialize(context);
    }

    public AnimatedLayout(Context context, AttributeSet attrs, int mLayout, int mLayoutId, boolean isDarkTheme) {
        super(context, attrs);
        this.mLayout = mLayout;
        this.mLayoutId = mLayoutId;
        initialize(context);
    }

    /**
     * Inflating attaches the resource to this view; the id must name a LinearLayout that has a
     * background, or the cast or the setAlpha call fails.
     */
    private void initialize(Context context) {
        mAnimationType = ANIMATION_TYPE_FADE;
        LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflate.inflate(mLayout, this);
        mMainLayout = (LinearLayout) this.findViewById(mLayoutId);
        mMainLayout.getBackground().setAlpha(mAlpha);
        mMainLayout.setVisibility(View.GONE);
    }

    private Animation createFadeInAnimation() {
        // When showing, alpha goes from 0 to 1; when hiding, it goes from 1 to 0.
        Animation fadeInAnimation = new AlphaAnimation(mVisibility == View.VISIBLE ? 0 : 1, mVisibility == View.VISIBLE ? 1 : 0);

        // Showing keeps the final frame and needs no listener because the view is already visible;
        // hiding registers this class so onAnimationEnd can set GONE.
        if (mVisibility == View.VISIBLE) {
            fadeInAnimation.setAnimationListener(null);
            fadeInAnimation.setFillAfter(true);
            fadeInAnimation.setFillEnabled(true);
        } else {
            fadeInAnimation.setAnimationListener(this);
        }

        fadeInAnimation.setDuration(mAnimationDuration);
        return fadeInAnimation;
    }

    private Animation createBottomToTopAnimation() {
        float fromYDelta, toYDelta;
        // Deltas are fractions of the parent's height: showing moves from one parent height below
        // (1) up into place (0), and hiding reverses that.
        if (mVisibility == View.VISIBLE) {
            fromYDelta = 1;
            toYDelta = 0;
        } else {
            fromYDelta = 0;
            toYDelta = 1;
        }
        TranslateAnimation bottomToTopAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, fromYDelta,
                Animation.RELATIVE_TO_PARENT, toYDelta);

        bottomToTopAnimation.setStartTime(Animation.START_ON_FIRST_FRAME);
        bottomToTopAnimation.setDuration(mAnimationDuration);
        bottomToTopAnimation.setInterpolator(new AccelerateInterpolator());
        bottomToTopAnimation.setAnimationListener(this);

        return bottomToTopAnimation;
    }

    /**
     * Returns the requested state, not the view's current one; during a hide animation this is
     * GONE while getMainLayoutVisibility still reports VISIBLE.
     */
    public int getVisibilityUserAuth() {
        return mVisibility;
    }

    public void showView(boolean isFinish, boolean animate) {

        mVisibility = isFinish ? View.VISIBLE : View.GONE;

        if (isFinish) {
            mMainLayout.setVisibility(View.VISIBLE);
            // Resets the view alpha, which is separate from the background alpha, so an earlier
            // change does not leave the layout faded.
            mMainLayout.setAlpha(1);

            if (animate) {
                // Any other type, such as slide from top, just shows the layout without animation.
                if (mAnimationType == ANIMATION_TYPE_FADE) {
                    mMainLayout.startAnimation(createFadeInAnimation());
                } else if (mAnimationType == ANIMATION_TYPE_SLIDE_FROM_BOTTOM) {
                    mMainLayout.startAnimation(createBottomToTopAnimation());
                }
            } else {
                mMainLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (!animate) {
                mMainLayout.setVisibility(View.GONE);
            } else {
                // Already hidden: skip the animation so a hidden view is not briefly animated back
                // into sight.
                if (mMainLayout.getVisibility() == View.GONE) {
                    return;
                }

                if (mAnimationType == ANIMATION_TYPE_FADE) {
                    mMainLayout.startAnimation(createFadeInAnimation());
                } else if (mAnimationType == ANIMATION_TYPE_SLIDE_FROM_BOTTOM) {
                    mMainLayout.startAnimation(createBottomToTopAnimation());
                } else {
                    // Types without a hide animation go straight to GONE.
                    mMainLayout.setVisibility(View.GONE);
                }

            }
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // A slide-in makes the view visible as the animation begins; showView has already set it
        // visible as well.
        if (mAnimationType == ANIMATION_TYPE_SLIDE_FROM_BOTTOM && mVisibility == View.VISIBLE) {
            mMainLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // A fade reaches this callback only when hiding, because fade-in has no listener; a slide
        // ends in GONE only when the request was to hide.
        if (mAnimationType == ANIMATION_TYPE_FADE || (mAnimationType == ANIMATION_TYPE_SLIDE_FROM_BOTTOM && mVisibility == View.GONE)) {
            mMainLayout.setVisibility(View.GONE);
        }
    }
}
