/*
 * A protobuf-lite message with two enum fields kept as stored numbers, plus presence bits.
 * dynamicMethod answers the runtime's requests by index: the byte 1, schema info with enum
 * verifiers, a new instance, a builder, the default instance and a parser built on first use.
 * Setters store the given value minus one and set a presence bit, while getters map the stored
 * number through forNumber. The static block creates the default instance and registers it with
 * LiteMessageBase.
 */
package unnamed;

public final class ProtoPayloadMessage extends LiteMessageBase {
    private static final ProtoPayloadMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private int sourceType_;
    private int targetType_;

    public static CoordinateSetterProxy newBuilder() {
        return (CoordinateSetterProxy) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Index is shifted by one, so method 1 maps to case 0; method 2 and any other unmatched
        // value reach default, where throw null raises a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The two verifiers check the enum fields' values while parsing.
                Object[] objArr = {"", "", EnumVerifiers.SOURCE_TYPE_VERIFIER, "", EnumVerifiers.TARGET_TYPE_VERIFIER};
                ProtoPayloadMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(defaultInstance, "", objArr);
            case 3:
                return new ProtoPayloadMessage();
            case 4:
                return new CoordinateSetterProxy(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking; the volatile PARSER lets other threads see the parser
                // only after it is fully built, and the second read stops two being made.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoPayloadMessage.class) {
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

    public final int getSourceType() {
        int value = SourceTypeValues.forNumber(sourceType_);
        // A forNumber result of 0 is reported as 1, so callers never get 0 back.
        if (value == 0) {
            return 1;
        }
        return value;
    }

    public final int getTargetType() {
        int value = TargetTypeValues.forNumber(targetType_);
        if (value == 0) {
            return 1;
        }
        return value;
    }

    public final void setSourceType(int i) {
        // Stored one lower than given: setSourceType(3) stores 2, which getSourceType passes to
        // forNumber. Bit 1 marks the source field as set.
        sourceType_ = i - 1;
        bitField0_ |= 1;
    }

    public final void setTargetType(int i) {
        // Same shift as setSourceType; bit 2 marks the target field as set.
        targetType_ = i - 1;
        bitField0_ |= 2;
    }

    static {
        ProtoPayloadMessage defaultInstance = new ProtoPayloadMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Registering lets the runtime find the default instance by class.
        LiteMessageBase.registerDefaultInstance(ProtoPayloadMessage.class, defaultInstance);
    }
}
