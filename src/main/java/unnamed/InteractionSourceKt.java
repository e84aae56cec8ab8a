/*
 * Factory function that returns a new ExposedFlowHolder as a MutableInteractionSource on every
 * call.
 */
package unnamed;

public abstract class InteractionSourceKt {
    public static final MutableInteractionSource MutableInteractionSource() {
        return new ExposedFlowHolder();
    }
}
