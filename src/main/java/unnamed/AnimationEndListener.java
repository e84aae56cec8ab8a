/*
 * Listener that, when an animation ends, advances a SpotlightAnimator to the target at its stored
 * position, or fades the animator out when that position is past the last target.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {

   public final SpotlightAnimator animator;
   public final int index;

   public AnimationEndListener(SpotlightAnimator animator, int index) {
      this.animator = animator;
      this.index = index;
   }

   // Moves on to the target at index, or fades out once every target has been shown.
   @Override
   public final void onAnimationEnd(Animator animation) {
      animation.getClass();
      SpotlightAnimator animator = this.animator;
      // Calling getClass() on the current target throws NullPointerException if that slot is null,
      // before currentIndex changes.
      SpotlightTarget target = animator.targets[animator.currentIndex];
      target.getClass();
      if (this.index < animator.targets.length) {
         SpotlightTarget nextTarget = animator.targets[this.index];
         animator.currentIndex = this.index;
         animator.view.showTarget(nextTarget);
      } else {
         animator.fadeOut();
      }
   }
}
