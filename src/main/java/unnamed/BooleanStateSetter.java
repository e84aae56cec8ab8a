package unnamed;

/**
 * Passes a boolean request on to the attached interop state, if one is set.
 */
public final class BooleanStateSetter implements UnaryFunction {
    public PointerInteropState target;

    @Override
    public final Object invoke(Object obj) {
        boolean value = (Boolean) obj;
        PointerInteropState target = this.target;
        if (target != null) {
            target.disallowIntercept = value;
        }
        return UnitValue.INSTANCE;
    }
}
