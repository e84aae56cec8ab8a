/*
 * A single AnimatorListenerAdapter whose kind is fixed at construction and selects one of fifteen
 * behaviours, kinds 0 to 14. Each behaviour casts target to the type that kind expects. A kind
 * only reacts in the callbacks whose switch names it; in the other callbacks it falls through to
 * the adapter's empty default. A target of the wrong type for its kind throws ClassCastException
 * in the first callback that casts it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewOverlay;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.torberio.scoop.presentation.detailProduct.DetailProductActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.focus.FocusRingDrawable;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

import java.util.ArrayList;
import java.util.Iterator;

/** Animator listener whose behaviour depends on {@code kind} and the type of {@code target}. */
public final class SwitchingAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public SwitchingAnimatorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            // Kind 0 runs the same reset on cancel and on end: w is cleared and j is set to false.
            case 0: ((ActionBarOverlayLayout) this.target).w = null;
                ((ActionBarOverlayLayout) this.target).j = false;
                break;
            // Kind 8 forwards start, end and cancel to MotionStrategy; only start passes the
            // animator along.
            case 8: ((MotionStrategy) this.target).handleCancel();
                break;
            // Kind 9 sets k back to 1.0 and invalidates the drawable so it redraws with that
            // value.
            case 9: super.onAnimationCancel(animator);
                ((FocusRingDrawable) this.target).k = 1.0f;
                ((FocusRingDrawable) this.target).invalidateSelf();
                break;
            default:
                super.onAnimationCancel(animator);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0: ((ActionBarOverlayLayout) this.target).w = null;
                ((ActionBarOverlayLayout) this.target).j = false;
                break;
            // Iterates over a snapshot copy of callbacks, so a callback that adds or removes
            // callbacks during onEnd does not disturb this pass. The onStart branch below does the
            // same.
            case 1: {
                AnimatedDrawable drawable = (AnimatedDrawable) this.target;
                ArrayList arrayList = new ArrayList(drawable.callbacks);
                int size = arrayList.size();
                int i = 0;
                while (i < size) {
                    Object obj = arrayList.get(i);
                    i++;
                    ((DrawableAnimationCallback) obj).onEnd(drawable);
                }
                break;
            }
            case 2: {
                AnimationGroupTracker tracker = (AnimationGroupTracker) this.target;
                tracker.runningCount--;
                // Only the end that brings runningCount to zero notifies listeners. With three
                // animations, the third end fires onComplete, and then running is cleared.
                if (tracker.runningCount == 0) {
                    Iterator it = tracker.listeners.iterator();
                    while (it.hasNext()) {
                        ((CompletionListener) it.next()).onComplete();
                    }
                    tracker.running = false;
                    break;
                }
                break;
            }
            case 3: {
                super.onAnimationEnd(animator);
                SliderView slider = (SliderView) this.target;
                int defaultStyle = SliderView.defaultStyle;
                View contentView = ViewLookup.getContentView(slider);
                // Without a content view there is no overlay, so no label drawable is removed.
                ViewOverlay overlay = contentView != null ? contentView.getOverlay() : null;
                if (overlay != null) {
                    Iterator it = slider.labelDrawables.iterator();
                    while (it.hasNext()) {
                        overlay.remove((PopupLayoutHolder) it.next());
                    }
                }
                break;
            }
            case 4: {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                bottomSheetBehavior.Q(5);
                // Requests layout only when Y and what Y.get() returns are both non-null. Kind 13
                // repeats this pattern with x(5) and p.
                if (bottomSheetBehavior.Y != null && bottomSheetBehavior.Y.get() != null) {
                    ((View) bottomSheetBehavior.Y.get()).requestLayout();
                    break;
                }
                break;
            }
            // Kind 5 calls DetailProductActivity's startCoachMark accessor on the target activity.
            case 5: super.onAnimationEnd(animator);
                DetailProductActivity._access$startCoachMark((DetailProductActivity) this.target);
                break;
            // Kind 6 calls p() on the target first, then starts its r.
            case 6: {
                yc3 delegate = (yc3) this.target;
                delegate.p();
                ((yc3) this.target).r.start();
                break;
            }
            case 7: ((ExpandableTransformationBehavior) this.target).b = null;
                break;
            case 8: ((MotionStrategy) this.target).handleEnd();
                break;
            // When the slide ends, resets the view's translationY and the controller's progress to
            // 0.
            case 12: {
                SlideController controller = (SlideController) this.target;
                controller.view.setTranslationY(0.0f);
                controller.setProgress(0.0f);
                break;
            }
            case 13: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                sideSheetBehavior.x(5);
                if (sideSheetBehavior.p != null && sideSheetBehavior.p.get() != null) {
                    ((View) sideSheetBehavior.p.get()).requestLayout();
                    break;
                }
                break;
            }
            // The listener removes itself after notifying, so onAnimationFinished fires once even
            // if the animator runs again.
            case 14: ((AnimationEndHandler) this.target).onAnimationFinished();
                animator.removeListener(this);
                break;
            default:
                super.onAnimationEnd(animator);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 10: {
                super.onAnimationRepeat(animator);
                ColorCycleAnimator colorAnimator = (ColorCycleAnimator) this.target;
                // Advances through indicatorColors and wraps around: with three colors the index
                // goes 0, 1, 2, 0. colorChanged flags the switch.
                colorAnimator.colorIndex = (colorAnimator.colorIndex + 1) % colorAnimator.spec.indicatorColors.length;
                colorAnimator.colorChanged = true;
                break;
            }
            case 11: {
                super.onAnimationRepeat(animator);
                RepeatCountingAnimator repeatAnimator = (RepeatCountingAnimator) this.target;
                // Because of the pre-increment, the first repeat reports 1.
                repeatAnimator.callback.onRepeat(++repeatAnimator.repeatCount);
                break;
            }
            default:
                super.onAnimationRepeat(animator);
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 1: {
                AnimatedDrawable drawable = (AnimatedDrawable) this.target;
                ArrayList arrayList = new ArrayList(drawable.callbacks);
                int size = arrayList.size();

                int i = 0;
                while (i < size) {
                    Object obj = arrayList.get(i);
                    i++;
                    ((DrawableAnimationCallback) obj).onStart(drawable);
                }
                break;
            }
            case 8: ((MotionStrategy) this.target).handleStart(animator);
                break;
            default:
                super.onAnimationStart(animator);
        }
    }
}
