/*
 * Protobuf-lite message whose value field is tagged by state; a single shared default instance is
 * registered at class load and backs the builder and the reflective dynamicMethod hooks.
 */
package unnamed;

public final class ValueMessage extends ProtoLiteMessage {
    private static final ValueMessage DEFAULT_INSTANCE;
    private Object value;
    private int state = 0;

    static {
        ValueMessage defaultInstance = new ValueMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoLiteMessage.registerDefaultInstance(ValueMessage.class, defaultInstance);
    }

    public static void setValue(String str, ValueMessage valueMessage) {
        // getClass() acts as a null check, so a null string throws before the message is changed.
        str.getClass();
        valueMessage.state = 3;
        valueMessage.value = str;
    }

    public static ValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ValueMessageBuilder newBuilder() {
        return (ValueMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i) {
        // With index = i - 1: 0 returns byte 1, 2 the message info, 3 a new message, 4 a builder,
        // 5 the default instance; any other index reaches throw null, which raises
        // NullPointerException.
        int index = i - 1;
        if (index != 0) {
            if (index != 2) {
                if (index == 3) {
                    return new ValueMessage();
                }
                if (index != 4) {
                    if (index == 5) {
                        return DEFAULT_INSTANCE;
                    }
                    throw null;
                }
                return new ValueMessageBuilder(DEFAULT_INSTANCE);
            }
            return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", NestedValueMessage.class, NestedEntryMessage.class});
        }
        return (byte) 1;
    }
}
