/*
 * Callback that moves a state value to a computed target, but only when the jump is larger than a
 * step size and the current value lies inside the target range. The step is the width of the
 * animation range divided by 1000, and the target comes from applying function to threshold.
 */
package unnamed;

public final class SpringValueUpdater implements Supplier2 {
    public final CancelHandle animation;
    public final Function1 function;
    public final float threshold;
    public final MutableStateHolder state;
    public final CancelHandle target;

    public SpringValueUpdater(
            final CancelHandle anim,
            final Function1 provider,
            final float valueToAnimateTo,
            final MutableStateHolder state,
            final CancelHandle animation
    ) {
        this.animation = anim;
        this.function = provider;
        this.threshold = valueToAnimateTo;
        this.state = state;
        this.target = animation;
    }

    @Override
    public final Object invoke() {
        float progressPerMillisecond =
                ((Number)this.animation.getEndInclusive()).floatValue() - ((Number)this.animation.getStart()).floatValue();
        // Example: a range of 0..500 gives a delta of 0.5, so a state of 10 with a target of 10.3
        // is left alone, while a target of 11 is written.
        float delta = progressPerMillisecond / 1000.0F;
        float targetGivenTheCurrentProgress = ((Number)this.function.invoke(this.threshold)).floatValue();
        if (Math.abs(targetGivenTheCurrentProgress - ((Number)this.state.getValue()).floatValue()) > delta) {
            // If the current value lies outside the target range, nothing is written.
            if (!this.target.contains((Comparable)this.state.getValue())) {
                return Unit.INSTANCE;
            }

            this.state.setValue(targetGivenTheCurrentProgress);
        }

        return Unit.INSTANCE;
    }
}
