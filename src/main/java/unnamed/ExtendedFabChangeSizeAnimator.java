/*
 * Animates an ExtendedFloatingActionButton between its current size and a target ExtendedFabSize,
 * in the expanding or collapsing direction fixed at construction. createAnimator fills a motion
 * spec's width, height, padding and label-opacity tracks with from/to values read from the button
 * and the target. onAnimationStart puts the animator into the shared AnimatorHolder and cancels
 * any previous one; onAnimationEnd clears the holder and sets the final layout size. performNow
 * applies the end state at once without animating, and isAnimationUnnecessary reports when no
 * change is needed.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ExtendedFabChangeSizeAnimator extends BaseFabAnimator {
    public final ExtendedFloatingActionButton fab;
    public final ExtendedFabSize target;
    public final boolean expanding;

    public ExtendedFabChangeSizeAnimator(ExtendedFloatingActionButton fab, AnimatorHolder animatorProvider, ExtendedFabSize target, boolean expanding) {
        super(fab, animatorProvider);
        this.fab = fab;
        this.target = target;
        this.expanding = expanding;
    }

    @Override
    public final int getMotionSpecRes() {
        // Picks the expand or collapse motion spec resource by direction; createAnimator loads it
        // only when no explicit motionSpec is set.
        return expanding
                ? R.animator.mtrl_extended_fab_change_size_expand_motion_spec
                : R.animator.mtrl_extended_fab_change_size_collapse_motion_spec;
    }

    @Override
    public final void performNow() {
        fab.f0 = expanding;

        ViewGroup.LayoutParams layoutParams = fab.getLayoutParams();
        // With no layout params there is nothing to resize, so the rest is skipped, though fab.f0
        // has already been assigned above.
        if (layoutParams == null) {
            return;
        }

        // Remember the current size before collapsing.
        if (!expanding) {
            fab.j0 = layoutParams.width;
            fab.k0 = layoutParams.height;
        }
        // Size comes from the target's layout params here, whereas createAnimator animates between
        // measured values from getWidth and getHeight.
        layoutParams.width = target.getLayoutParams().width;
        layoutParams.height = target.getLayoutParams().height;

        if (expanding) {
            fab.z(fab.i0);
        } else {
            CharSequence text = fab.getText();
            // When collapsing, the transparent color is applied only if the button has text.
            if (text != null && text != "") {
                fab.z(ColorStateList.valueOf(Color.TRANSPARENT));
            }
        }
        // Only horizontal padding follows the target; top and bottom padding stay as they are.
        fab.setPaddingRelative(
                target.getPaddingStart(),
                fab.getPaddingTop(),
                target.getPaddingEnd(),
                fab.getPaddingBottom());
        fab.requestLayout();
        fab.A();
    }

    @Override
    public final AnimatorSet createAnimator() {
        // An explicitly set motionSpec takes priority; otherwise the default is loaded from
        // resources on the first call and cached in defaultMotionSpec for later calls.
        MotionSpec spec = this.motionSpec;
        if (spec == null) {
            if (this.defaultMotionSpec == null) {
                this.defaultMotionSpec = MotionSpec.createFromResource(context, getMotionSpecRes());
            }
            spec = Preconditions.checkNotNull(this.defaultMotionSpec);
        }

        // Each track is optional in the spec. When it is present, only its first holder's values
        // are replaced with current-to-target values; for example, a 56 px wide button expanding
        // to 200 px animates width from 56 to 200.
        if (spec.hasPropertyValues("width")) {
            PropertyValuesHolder[] widthValues = spec.getPropertyValuesHolders("width");
            widthValues[0].setFloatValues(fab.getWidth(), target.getWidth());
            spec.setPropertyValuesHolders("width", widthValues);
        }

        if (spec.hasPropertyValues("height")) {
            PropertyValuesHolder[] heightValues = spec.getPropertyValuesHolders("height");
            heightValues[0].setFloatValues(fab.getHeight(), target.getHeight());
            spec.setPropertyValuesHolders("height", heightValues);
        }

        if (spec.hasPropertyValues("paddingStart")) {
            PropertyValuesHolder[] paddingStartValues = spec.getPropertyValuesHolders("paddingStart");
            paddingStartValues[0].setFloatValues(fab.getPaddingStart(), target.getPaddingStart());
            spec.setPropertyValuesHolders("paddingStart", paddingStartValues);
        }

        if (spec.hasPropertyValues("paddingEnd")) {
            PropertyValuesHolder[] paddingEndValues = spec.getPropertyValuesHolders("paddingEnd");
            paddingEndValues[0].setFloatValues(fab.getPaddingEnd(), target.getPaddingEnd());
            spec.setPropertyValuesHolders("paddingEnd", paddingEndValues);
        }

        if (spec.hasPropertyValues("labelOpacity")) {
            PropertyValuesHolder[] labelOpacityValues = spec.getPropertyValuesHolders("labelOpacity");
            // Opacity starts at the current text alpha as a fraction of the original text color's
            // alpha, for example 128/255 ≈ 0.5. A zero original alpha gives 0 and avoids dividing
            // by zero. It ends at 1 when expanding and 0 when collapsing.
            int originalAlpha = Color.alpha(fab.getCurrentOriginalTextColor());
            int currentAlpha = Color.alpha(fab.getCurrentTextColor());
            float fromAlpha = originalAlpha != 0 ? (float) currentAlpha / originalAlpha : 0f;
            float toAlpha = expanding ? 1f : 0f;
            labelOpacityValues[0].setFloatValues(fromAlpha, toAlpha);
            spec.setPropertyValuesHolders("labelOpacity", labelOpacityValues);
        }

        return createAnimatorSet(spec);
    }

    @Override
    public final void onAnimationEnd() {
        // Emptying the holder slot means the next onAnimationStart has no finished animator to
        // cancel.
        animatorTracker.currentAnimator = null;

        fab.g0 = false;
        fab.setHorizontallyScrolling(false);

        ViewGroup.LayoutParams layoutParams = fab.getLayoutParams();
        if (layoutParams == null) {
            return;
        }

        // Reapplies the target's layout params after the animated values, so the button ends with
        // the target's layout size.
        layoutParams.width = target.getLayoutParams().width;
        layoutParams.height = target.getLayoutParams().height;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        AnimatorHolder tracker = this.animatorTracker;
        Animator previous = tracker.currentAnimator;
        // Only one animator per holder runs at a time: one that is still running is cancelled
        // before this one takes the slot.
        if (previous != null) {
            previous.cancel();
        }
        tracker.currentAnimator = animation;

        fab.f0 = expanding;
        fab.g0 = true;
        fab.setHorizontallyScrolling(true);
        fab.A();
    }

    @Override
    public final boolean isAnimationUnnecessary() {
        // No animation is needed when expanding already equals fab.f0, or when the button has no
        // icon or no text.
        return expanding == fab.f0
                || fab.getIcon() == null
                || TextUtils.isEmpty(fab.getText());
    }
}
