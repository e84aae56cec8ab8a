package unnamed;

// Maps ReaderMode ordinals to the case labels of a switch over ReaderMode.
public abstract class PlaybackStateSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Ordinals not listed stay 0. A NoSuchFieldError is swallowed, so a missing constant
        // leaves its slot 0 instead of failing class initialisation.
        int[] mapping = new int[ReaderMode.values().length];
        try {
            mapping[ReaderMode.Reading.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ReaderMode.Listening.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
