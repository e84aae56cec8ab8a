/*
 * Holds a packed long and reports each change of it to onValueChange; isEnabled is fixed at true.
 */
package unnamed;

public final class ColorStateHolder extends ModifierNode implements ColorConsumer {

    public static final int $stable = 8;
    public Function1 onValueChange;
    public final boolean isEnabled;
    public long colorValue;

    public ColorStateHolder(Function1 onValueChange) {
        this.onValueChange = onValueChange;
        this.isEnabled = true;
        this.colorValue = IntSize.constructor_impl(-9223372034707292160L);
    }

    @Override
    public final boolean isEnabled() {
        return isEnabled;
    }

    @Override
    public final void setColor(long newColor) {
        // Equal values return early, so repeats never reach the callback. The callback runs before
        // colorValue is updated, so reading the field inside the callback gives the old value.
        long colorValue1 = this.colorValue;
        long equals = newColor;

        if (IntSize.equals_impl0(colorValue1, equals)) {
            return;
        }

        onValueChange.invoke(IntSize.box_impl(newColor));

        this.colorValue = newColor;
    }
}
