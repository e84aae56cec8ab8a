package unnamed;

/**
 * Maps SheetState ordinals to case numbers: Hidden 1, PartiallyExpanded 2, Expanded 3. A missing
 * constant stays 0.
 */
public abstract class SheetStateSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[SheetState.values().length];
        try {
            iArr[SheetState.Hidden.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SheetState.PartiallyExpanded.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[SheetState.Expanded.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
