/*
 * AnimationBase subtype that always passes 1 as the superclass's third argument and keeps an extra
 * duration in milliseconds.
 */
package unnamed;

public abstract class TimedAnimationBase extends AnimationBase {
    public final long durationMillis;

    public TimedAnimationBase(AnimationContext animationContext, AnimationSpec2 animationSpec2, AnimationCallback animationCallback, int i, Object obj, long j, long j2, long j3) {
        super(animationContext, animationSpec2, 1, animationCallback, i, obj, j, j2);
        // The callback is checked only after super has already received it.
        Preconditions4.checkNotNull(animationCallback);
        this.durationMillis = j3;
    }
}
