/*
 * A protobuf-lite message with two int fields whose presence bits are kept in bitField0. A single
 * default instance is built and registered in the static initializer. It serves as the builder
 * prototype and as the seed for the parser.
 */
package unnamed;

public final class StatusMessage extends GeneratedMessageLite {
    private static final StatusMessage DEFAULT_INSTANCE;
    private static volatile Parser parser;
    private int bitField0;
    private int status_;
    private int level_;

    static {
        StatusMessage statusMessage = new StatusMessage();
        DEFAULT_INSTANCE = statusMessage;
        GeneratedMessageLite.registerDefaultInstance(StatusMessage.class, statusMessage);
    }

    public static StatusMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StatusMessageBuilder newBuilder() {
        return (StatusMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dispatchMethod(int i) {
        // Dispatch is on i minus 1. So 1 returns the byte 1, 3 the message info, 4 a new instance,
        // 5 a builder, 6 the default instance and 7 the parser. The value 2 and any other value
        // throw NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new StatusMessage();
            case 4:
                return new StatusMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is created lazily with double-checked locking on the class. The
                // volatile field makes the published parser visible to other threads.
                Parser parser2 = parser;
                if (parser2 == null) {
                    synchronized (StatusMessage.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            parser = parser2;
                        }
                    }
                    return parser2;
                }
                return parser2;
            default:
                throw null;
        }
    }

    /**
     * Stored values are offset by 2. For example, setLevel(4) stores 2 and sets presence bit 2.
     * The input 1 is rejected with the unknown-enum error and nothing is stored.
     */
    public final void setLevel(int i) {
        if (i != 1) {
            this.level_ = i - 2;
            this.bitField0 |= 2;
            return;
        }
        Checks.throwIllegalArgument("Can't get the number of an unknown enum value.");
    }

    public final void setStatus(int i) {
        // Stores i minus 2 with presence bit 1, so setStatus(3) stores 1. No input is rejected
        // here.
        this.status_ = i - 2;
        this.bitField0 |= 1;
    }
}
