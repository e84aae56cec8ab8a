/*
 * Message type built on GeneratedMessageLite, with one default instance created and registered at
 * class load. dispatchMethod answers numbered requests with the default instance, a new instance,
 * a builder, a MessageInfo or a parser that is created once and shared.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessageLite {
    /**
     * volatile, so a thread that reads a non-null parser outside the lock also sees it fully
     * constructed.
     */
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private boolean enabled_;
    private boolean strict_;
    private boolean verbose_;
    private ByteString compression_;
    private String name_;
    private IndexedList firstList_;
    private IndexedList secondList_;
    private PrimitiveList extras_;
    private InterceptorMessage interceptor_;
    private SinkMessage sink_;
    private static final SettingsMessage DEFAULT_INSTANCE;

    public SettingsMessage() {
        // Starts the bytes field and all three lists as empty values, so a fresh message holds no
        // null fields.
        this.compression_ = ByteString.EMPTY;
        this.name_ = "";
        this.firstList_ = MutableObjectArrayList.emptyList();
        this.secondList_ = MutableObjectArrayList.emptyList();
        this.extras_ = PrimitiveArrayList.emptyList();
    }

    static {
        SettingsMessage defaultInstance = new SettingsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Registers the default instance with GeneratedMessageLite under this class.
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatchMethod(int methodToInvoke) {
        // The argument is shifted down by one, so methodToInvoke 1 returns byte 1, 3 a
        // MessageInfo, 4 a new message, 5 a builder seeded with the default, 6 the default and 7
        // the parser. Any other value, including 2, reaches default and throws
        // NullPointerException through throw null.
        switch(methodToInvoke - 1) {
            case 0:
                return (byte)1;
            case 2:
                // A new field table, which includes SettingsEnum.verifier(), is built on every
                // call, and MessageInfo pairs it with the default instance.
                Object[] objects = {"", "", "", "", "", "", "", SettingsEnum.verifier(), "", "", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    // double-checked lazy creation of the shared parser
                    synchronized(SettingsMessage.class) {
                        // PARSER is read again under the lock so that two threads racing past the
                        // first check still create only one parser.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                throw null;
        }
    }
}
