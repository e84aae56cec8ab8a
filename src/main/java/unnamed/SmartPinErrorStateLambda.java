/*
 * Captures the arguments of a SmartPinErrorStateScreen call and replays them when invoked with a
 * gz1 composer, then returns cfc.INSTANCE.
 */
package unnamed;

public final class SmartPinErrorStateLambda implements rg4 {
    public final yd7 $pinStyle;
    public final int $pinLength;
    public final rg4 $onPinChanged;
    public final rg4 $onCancel;
    public final rg4 $pinState;
    public final rg4 $onSubmit;
    public final int $$changed;
    public final int $$default;

    /**
     * Fields are not assigned in argument order. The second argument goes to $pinState, the third
     * to $onPinChanged, and the fourth, a yd7, to $pinStyle.
     */
    public SmartPinErrorStateLambda(int i, rg4 suspendFunction2, rg4 suspendFunction22, yd7 modifier3, rg4 suspendFunction23, rg4 suspendFunction24, int i2, int i3) {
        this.$pinLength = i;
        this.$pinState = suspendFunction2;
        this.$onPinChanged = suspendFunction22;
        this.$pinStyle = modifier3;
        this.$onSubmit = suspendFunction23;
        this.$onCancel = suspendFunction24;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override // unnamed.rg4
    public final Object invoke(Object obj, Object obj2) {
        gz1 composer = (gz1) obj;
        ((Integer) obj2).intValue();
        // The low bit is set on the stored flags before el9.updateChangedFlags. $$default is
        // passed through unchanged.
        int iUpdateChangedFlags = el9.updateChangedFlags(this.$$changed | 1);
        SmartPinErrorScreens.SmartPinErrorStateScreen(this.$pinLength, this.$pinState, this.$onPinChanged, this.$pinStyle, this.$onSubmit, this.$onCancel, composer, iUpdateChangedFlags, this.$$default);
        return cfc.INSTANCE;
    }
}
