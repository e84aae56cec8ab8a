package unnamed;

public abstract class TriStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static  {
        int[] iArr = new int[ToggleState.values().length];
        try {
            iArr[ToggleState.On.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ToggleState.Off.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ToggleState.Indeterminate.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
