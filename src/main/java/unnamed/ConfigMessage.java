/*
 * Message type holding three enum-coded settings plus a bit field, with one shared default
 * instance registered with the base class when the class loads. dynamicMethod answers numbered
 * requests with a schema, a new instance, a builder, the default instance or a lazily created
 * parser.
 */
package unnamed;

public final class ConfigMessage extends LiteMessageBase {
    private static volatile MessageParser PARSER;
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private int bitField0_;
    private int formatType_;
    private int scopeType_;
    private int sourceType_;

    static {
        LiteMessageBase.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Requests are numbered from 1, so subtracting 1 maps them to cases 0 to 6; request 2, or
        // any code outside 1 to 7, throws a NullPointerException through throw null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", TypeVerifiers.SCOPE_VERIFIER, "", TypeVerifiers.SOURCE_VERIFIER, "", TypeVerifiers.FORMAT_VERIFIER});
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER lets later calls skip the lock, and
                // the second read inside the lock stops two threads from each creating a parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }

    public final int getFormatValue() {
        int value = FormatTypes.forNumber(this.formatType_);
        // A zero from forNumber is reported as 1, and the scope and source getters below map it
        // the same way.
        return value == 0 ? 1 : value;
    }

    public final int getScopeValue() {
        int value = ScopeTypes.forNumber(this.scopeType_);
        return value == 0 ? 1 : value;
    }

    public final int getSourceValue() {
        int value = SourceTypes.forNumber(this.sourceType_);
        return value == 0 ? 1 : value;
    }
}
