/*
 * A protobuf-lite style message holding a version, a config, a source type and one of two payload
 * variants. Its static setters write a field and mark its presence bit. parseFrom and newBuilder
 * both start from the default instance made in the static block. dynamicMethod answers the message
 * runtime, including the field layout table used for parsing. The detail and link variants share
 * one value slot, so setting one replaces the other.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzhb;

public final class BillingClientPayload extends GeneratedMessageLite {
    private static final BillingClientPayload DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 for version, 2 for config and 4 for source type, each set by its own
     * setter.
     */
    private int bitField0_;
    private PayloadConfig config_;
    private Object value_;
    private int version_;
    /**
     * Tells which variant value_ holds: 6 for DetailPayload, 7 for LinkPayload, 0 before either is
     * set.
     */
    private int oneofCase_ = 0;
    private int sourceType_;

    static {
        BillingClientPayload billingClientPayload = new BillingClientPayload();
        DEFAULT_INSTANCE = billingClientPayload;
        GeneratedMessageLite.registerDefaultInstance(BillingClientPayload.class, billingClientPayload);
    }

    public static void setLinkPayload(BillingClientPayload payload, LinkPayload value) {
        payload.value_ = value;
        payload.oneofCase_ = 7;
    }

    public static void setDetailPayload(BillingClientPayload payload, DetailPayload value) {
        payload.value_ = value;
        payload.oneofCase_ = 6;
    }

    public static void setVersion(BillingClientPayload payload, int version) {
        // The value is stored one lower than passed, so setVersion(p, 3) keeps 2.
        payload.version_ = version - 1;
        payload.bitField0_ |= 1;
    }

    public static void setSourceType(BillingClientPayload payload, SourceType sourceType) {
        payload.sourceType_ = sourceType.getNumber();
        payload.bitField0_ |= 4;
    }

    public static void setConfig(BillingClientPayload payload, PayloadConfig config) {
        payload.config_ = config;
        payload.bitField0_ |= 2;
    }

    public static BillingClientPayload parseFrom(byte[] bytes) throws zzhb {
        return (BillingClientPayload) GeneratedMessageLite.parseMessage(DEFAULT_INSTANCE, bytes);
    }

    // Dispatches the message runtime's requests by operation index.
    @Override
    public final Object dynamicMethod(int method) {
        // Index 0 returns 1, 2 the layout table, 3 a new instance, 4 a builder and 5 the default
        // instance; any other index ends in a throw.
        int methodIndex = method - 1;
        if (methodIndex != 0) {
            if (methodIndex != 2) {
                if (methodIndex != 3) {
                    if (methodIndex != 4) {
                        if (methodIndex == 5) {
                            return DEFAULT_INSTANCE;
                        }
                        throw null;
                    }
                    return new BillingClientPayloadBuilder(DEFAULT_INSTANCE);
                }
                return new BillingClientPayload();
            }
            Object[] objects = {"", "", "", "", EnumVerifiers.firstVerifier, "", PayloadEntry.class, "", EnumVerifiers.secondVerifier, DetailPayload.class, LinkPayload.class};
            BillingClientPayload billingClientPayload = DEFAULT_INSTANCE;
            return new RawMessageInfo(billingClientPayload, "", objects);
        }
        return (byte) 1;
    }

    public final LinkPayload getEventPayload() {
        if (this.oneofCase_ == 7) {
            return (LinkPayload) this.value_;
        }
        // Returns the shared LinkPayload default, not null, when the slot is empty or holds a
        // DetailPayload.
        return LinkPayload.getDefaultInstance();
    }

    public static BillingClientPayloadBuilder newBuilder() {
        return (BillingClientPayloadBuilder) DEFAULT_INSTANCE.createBuilder();
    }
}
