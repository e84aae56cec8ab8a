/*
 * Protobuf-lite style message for a configuration record with a ratio, a flag, a name, a label, an
 * item list and a mode, plus presence bits. Building, parsing and describing the schema all go
 * through dynamicMethod, which hands out a shared default instance and a parser that is made
 * lazily.
 */
package unnamed;

import java.util.List;

public final class ConfigMessage2 extends LiteMessage {
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * Presence bits: 4 for name, 8 for label, 16 for timeout.
     */
    private int bitField;
    private double ratio;
    private boolean enabled;
    private String name_ = "";
    private String label_ = "";
    private ProtoList items = MutableObjectArrayList.emptyList();
    private int mode;

    static {
        ConfigMessage2 instance = new ConfigMessage2();
        DEFAULT_INSTANCE = instance;
        LiteMessage.registerDefaultInstance(ConfigMessage2.class, instance);
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean hasTimeout() {
        return (bitField & 16) != 0;
    }

    public final double getRatio() {
        return ratio;
    }

    // An unrecognised mode value is reported as 1
    public final int getMode() {
        int result = ConfigModes.forNumber(mode);
        return result == 0 ? 1 : result;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // The value is shifted by one, so method number 1 lands on case 0. Numbers with no case, 2
        // among them, fall through to throw null and raise a NullPointerException.
        switch (methodToInvoke - 1) {

            case 0:
                return (byte) 1;

            case 2:
                // Field table that is passed with the default instance to MessageInfo; it includes
                // the mode enum verifier and this class.
                Object[] objects = { "", "", EnumVerifiers.MODE, "", ConfigMessage2.class, "", "", "", "" };
                ConfigMessage2 defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance, "", objects);

            case 3:
                return new ConfigMessage2();

            case 4:
                return new ConfigMessage2Builder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            case 6:
                // Double-checked locking: once a parser exists, the volatile read returns it
                // without taking the lock.
                MessageParser parser = PARSER;
                if (parser != null) {
                    return parser;
                }

                synchronized (ConfigMessage2.class) {
                    // Read again under the lock so that threads which raced past the first check
                    // share one parser.
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultParser(ConfigMessage2.DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
        }
        throw null;
    }

    public final List getItems() {
        return items;
    }

    public final String getName() {
        String name = name_;
        return name;
    }

    public final boolean hasName() {
        return (bitField & 4) != 0;
    }

    public final String getLabel() {
        String label = label_;
        return label;
    }

    public final boolean hasLabel() {
        return (bitField & 8) != 0;
    }
}
