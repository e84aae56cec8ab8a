/*
 * Protobuf-lite message with an index, a source enum number and one value slot that holds either a
 * text or a link payload, tagged by valueCase_. The static setters write the fields directly, and
 * the index and source setters also mark their presence bits in bitField0_.
 */
package unnamed;

public final class ProtoRequest extends GeneratedMessageLite {
    private static final ProtoRequest DEFAULT_INSTANCE;
    private int bitField0_;
    private int index_;
    private int source_;
    private Object value_;
    private int valueCase_ = 0;

    static {
        ProtoRequest protoRequest = new ProtoRequest();
        DEFAULT_INSTANCE = protoRequest;
        GeneratedMessageLite.d(ProtoRequest.class, protoRequest);
    }

    public static void setIndex(ProtoRequest protoRequest, int i) {
        protoRequest.bitField0_ |= 1;
        // The index is stored one less than the value given, so 3 is kept as 2.
        protoRequest.index_ = i - 1;
    }

    public static void setSource(ProtoRequest protoRequest, SourceBuilder sourceBuilder) {
        protoRequest.source_ = sourceBuilder.getNumber();
        protoRequest.bitField0_ |= 2;
    }

    public static void setLinkPayload(ProtoRequest protoRequest, LinkPayload linkPayload) {
        // Setting either payload replaces whatever the value slot held; 4 tags a link payload and
        // 3 a text payload.
        protoRequest.value_ = linkPayload;
        protoRequest.valueCase_ = 4;
    }

    public static void setTextPayload(ProtoRequest protoRequest, TextPayload textPayload) {
        protoRequest.value_ = textPayload;
        protoRequest.valueCase_ = 3;
    }

    public static ProtoRequestBuilder newBuilder() {
        return (ProtoRequestBuilder) DEFAULT_INSTANCE.k();
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object i(int i) {
        // Dispatch on i - 1: 0 returns the byte 1, 2 a RawMessageInfo2, 3 a new empty message, 4 a
        // builder, 5 the shared default; any other value throws a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", EnumVerifiers.SOURCE_VERIFIER, ContentPayload.class, TextPayload.class, LinkPayload.class, "", EnumVerifiers.INDEX_VERIFIER});
            case 3:
                return new ProtoRequest();
            case 4:
                return new ProtoRequestBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public final LinkPayload getLinkPayload() {
        // Any other case, including an empty slot or a text payload, yields the default link
        // payload rather than null.
        return this.valueCase_ == 4 ? (LinkPayload) this.value_ : LinkPayload.getDefaultInstance();
    }
}
