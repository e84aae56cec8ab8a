package unnamed;

// Maps l88 ordinals to switch branch indices
public abstract class OrientationMappings {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // Each lookup is guarded, so a constant missing at run time leaves its slot at 0.
        int[] mapping = new int[l88.values().length];
        try {
            mapping[l88.Vertical.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[l88.Horizontal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }

}
