/*
 * Clears isRunning on the target AnimationState and returns Unit; the variant picks a branch, but
 * every branch does the same thing.
 */
package unnamed;

public final class ResetFlagAction implements NoArgFunction {
    public final int variant;
    public final AnimationState target;

    public ResetFlagAction(int variant, AnimationState target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        AnimationState target = this.target;
        switch (variant) {
            case 0:
                target.isRunning = false;
                return UnitValue.INSTANCE;
            default:
                target.isRunning = false;
                return UnitValue.INSTANCE;
        }
    }
}
