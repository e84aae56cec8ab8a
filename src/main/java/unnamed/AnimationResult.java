/*
 * Holds an animation's final AnimationState and the AnimationEndReason it stopped for, with a
 * toString that shows both.
 */
package unnamed;

import androidx.compose.animation.core.AnimationEndReason;
import androidx.compose.animation.core.AnimationState;

public final class AnimationResult {
   public static final int $stable;
   public final AnimationState endState;
   public final AnimationEndReason endReason;
   static {
      $stable = 0;
   }
   public AnimationResult(AnimationState animationState, AnimationEndReason endReason) {
      this.endState = animationState;
      this.endReason = endReason;
   }
   @Override
   public final String toString() {
      // Prints endReason before endState, which is the reverse of the constructor's argument
      // order.
      return "AnimationResult(endReason="+this.endReason+", endState="+this.endState+")";
   }
}
