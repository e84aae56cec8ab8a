/*
 * Runs one spring animation on the owner. It seeds the owner's velocity from the initial value,
 * sets the target and marks the owner running, then animates a copy of its state frame by frame.
 * When the run ends it ends the owner's animation and reports why.
 */
package unnamed

import java.util.concurrent.CancellationException

class AnimationRunLambda(
   private val owner: Animatable3,
   private val initialValue: Any?,
   private val animationSpec: SpringSpec2,
   private val startTime: Long,
   private val onFrame: Function1<AnimationState2<Any, AnimationVector>, Unit>
) {
   suspend operator fun invoke(): AnimationResult<Any, AnimationVector> {
      try {
         // The initial value becomes a vector through the first function of the owner's type
         // converter pair, and that vector is stored as the starting velocity.
         this.owner.internalState.velocityVector =
            (this.owner.typeConverter as LambdaPair).first.invoke(this.initialValue) as AnimationVector;
         this.owner.setTargetValue(this.animationSpec.targetValue);
         this.owner.setRunning(true);
         // The run animates a copy of the owner's state with finishedTimeNanos reset to
         // Long.MIN_VALUE, and that copy is what the result carries.
         val runState: AnimationState2<Any, AnimationVector> =
            this.owner.internalState.copy(finishedTimeNanos = Long.MIN_VALUE);
         // Set by the frame callback when the animation stops at a bound.
         val endState: BooleanHolder = BooleanHolder();

         AnimationHelper.animate(
            runState,
            this.animationSpec,
            this.startTime,
            AnimationFrameLambda(0, this.owner, runState, this.onFrame, endState)
         );
         val endReason: AnimationEndReason =
            if (endState.value) AnimationEndReason.BoundReached else AnimationEndReason.Finished;
         this.owner.endAnimation();
         return AnimationResult(runState, endReason);
      } catch (e: CancellationException) {
         this.owner.endAnimation();
         throw e;
      }
   }
}
