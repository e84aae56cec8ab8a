package unnamed;

// Maps ContentMode ordinals to the case labels of a switch over ContentMode.
public abstract class PlaybackStateSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Ordinals not listed stay 0. A NoSuchFieldError is swallowed, so a missing constant
        // leaves its slot 0 instead of failing class initialisation.
        int[] iArr = new int[ContentMode.values().length];
        try {
            iArr[ContentMode.Reading.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ContentMode.Listening.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
