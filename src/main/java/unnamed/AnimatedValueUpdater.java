/*
 * Applies an animation runner's frames to a value that moves toward a target. It passes each
 * frame's change to ScrollUpdates or ItemKind.consume and keeps the last applied value in the
 * shared AnimationState3. Mode 0 stops once the value's magnitude reaches the target's. Any other
 * mode stops when the item consumes less than it is offered.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class AnimatedValueUpdater implements SingleArgFunction {
    public final int mode;
    public final float target;
    public final AnimationState3 state;
    public final ItemKind animation;
    public final SingleArgFunction callback;

    public AnimatedValueUpdater(float f, AnimationState3 animationState3, ItemKind itemKind, SingleArgFunction function1, int i) {
        this.mode = i;
        this.target = f;
        this.state = animationState3;
        this.animation = itemKind;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        SingleArgFunction function1 = this.callback;
        ItemKind itemKind = this.animation;
        AnimationState3 animationState3 = this.state;
        float f = this.target;
        AnimationRunner runner = (AnimationRunner) obj;
        switch (i) {
            case 0:
                // Only magnitudes are compared, so a target of -100 counts as reached at -100 or
                // beyond. The final step applies only the clamped value minus the last value, then
                // cancels.
                if (Math.abs(((Number) runner.value.getValue()).floatValue()) >= Math.abs(f)) {
                    float clamped = ScrollUpdates.limit(((Number) runner.value.getValue()).floatValue(), f);
                    ScrollUpdates.applyDelta(runner, itemKind, function1, clamped - animationState3.lastValue);
                    runner.cancel();
                    animationState3.lastValue = clamped;
                } else {
                    ScrollUpdates.applyDelta(runner, itemKind, function1, ((Number) runner.value.getValue()).floatValue() - animationState3.lastValue);
                    animationState3.lastValue = ((Number) runner.value.getValue()).floatValue();
                }
                return UnitValue.INSTANCE;
            default:
                float clampedValue = ScrollUpdates.limit(((Number) runner.value.getValue()).floatValue(), f);
                float delta = clampedValue - animationState3.lastValue;
                float consumed;
                try {
                    consumed = itemKind.consume(delta);
                } catch (CancellationException unused) {
                    runner.cancel();
                    consumed = 0.0f;
                }
                function1.invoke(Float.valueOf(consumed));
                // Example: last value 10 and clamped value 15 give a delta of 5. If consume
                // returns 3, the leftover 2 exceeds 0.5, so the runner is cancelled and lastValue
                // becomes 13, not 15.
                if (Math.abs(delta - consumed) > 0.5f || clampedValue != ((Number) runner.value.getValue()).floatValue()) {
                    runner.cancel();
                }
                animationState3.lastValue += consumed;
                return UnitValue.INSTANCE;
        }
    }
}
