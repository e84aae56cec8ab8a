/*
 * Lookup table turning dj4 ordinals into case numbers 1 to 7 for a switch statement. It is filled
 * once in the static initializer. Each assignment is guarded by NoSuchFieldError, so a constant
 * that is absent leaves its slot at 0, which matches no case and falls to the default branch.
 */
package unnamed;

public abstract class ProtoMethodSwitchMap {
    public static final int[] $SwitchMap$unnamed$dj4 = new int[dj4.values().length];

    static {
        try {
            $SwitchMap$unnamed$dj4[dj4.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$dj4[dj4.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$dj4[dj4.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$dj4[dj4.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$dj4[dj4.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$dj4[dj4.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$dj4[dj4.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
