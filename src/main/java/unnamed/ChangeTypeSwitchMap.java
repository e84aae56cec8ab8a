/*
 * Maps ChangeType ordinals to switch case numbers (NO_OP 1, ADD 2, REMOVE 3, any other 0); each
 * try catches NoSuchFieldError, so a constant missing at run time leaves its slot 0.
 */
package unnamed;

public abstract class ChangeTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[ChangeType.values().length];
        try {
            iArr[ChangeType.NO_OP.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ChangeType.ADD.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ChangeType.REMOVE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
