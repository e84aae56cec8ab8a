/*
 * Lite message with an int, a long and a string field, registered as the default instance when the
 * class loads. dynamicMethod dispatches on a method number. It can return an initialization flag,
 * schema info, a new instance, a builder, the shared default instance, or a shared parser created
 * on first use.
 */
package unnamed;

public final class RecordMessage extends LiteMessage {
    private static volatile MessageParser PARSER;
    private static final RecordMessage DEFAULT_INSTANCE = new RecordMessage();
    private int zzb;
    private long zzf;
    private String zze = "";

    static {
        LiteMessage.registerDefaultInstance(RecordMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * Builders are created from the shared default instance.
     */
    public static RecordMessageBuilder newBuilder() {
        return (RecordMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Cases are offset by one: method 1 maps to case 0, method 3 to case 2, and so on.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new RecordMessage();
            case 4:
                return new RecordMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is read without the lock, then read
                // again under the class lock, so only one ProtoParser is created.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (RecordMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoParser(DEFAULT_INSTANCE);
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
