/*
 * Spring animation spec that reports itself as never infinite and delegates every timing query to
 * a FloatVectorSpec. That delegate is built from spring animations created from a damping ratio, a
 * stiffness and an optional AnimationVector. The mask constructor fills in defaults for any
 * argument left out.
 */
package unnamed;

public final class SpringSpec implements FiniteVectorSpec {
    public static final int $stable = 8;
    public final FloatVectorSpec animationSpec;

    public SpringSpec(float dampingRatio, float stiffness, AnimationVector animationVector, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bits choose defaults: bit 1 gives damping ratio 1.0, bit 2 gives stiffness 1500 and
        // bit 4 gives a null vector. For example, mask 3 keeps only the passed vector.
        this((mask & 1) != 0 ? 1.0f : dampingRatio, (mask & 2) != 0 ? 1500.0f : stiffness, (mask & 4) != 0 ? null : animationVector);
    }

    @Override
    public final boolean isInfinite() {
        // Always false; the finite duration comes from the delegate's getDurationNanos.
        return false;
    }

    @Override
    public final long getDurationNanos(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return this.animationSpec.getDurationNanos(initialValue, targetValue, initialVelocity);
    }

    @Override
    public final AnimationVector getEndVelocity(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return this.animationSpec.getEndVelocity(initialValue, targetValue, initialVelocity);
    }

    @Override
    public final AnimationVector getValueFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return this.animationSpec.getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public final AnimationVector getVelocityFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return this.animationSpec.getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    public SpringSpec(float dampingRatio, float stiffness, AnimationVector animationVector) {
        // Built once per spec; all four query methods pass their arguments unchanged to this same
        // delegate.
        FloatAnimations animations = AnimationSpecUtils._access$createSpringAnimations(animationVector, dampingRatio, stiffness);
        this.animationSpec = new FloatVectorSpec(animations);
    }
}
