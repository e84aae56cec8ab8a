/*
 * A protocol buffer lite message with an optional policy submessage, parsed from bytes through the
 * shared default instance. The runtime calls dispatch with a method number to get the message
 * info, new instances, builders and the default instance. hasPolicy reads presence from mask 2 of
 * bitField0.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzhb;

public final class LicenseMessage extends GeneratedMessageLite2 {
    private static final LicenseMessage DEFAULT_INSTANCE;
    // Fields are read and written reflectively through the message info.
    private int bitField0;
    private int bitField1;
    private FlagMessage policy;

    static {
        LicenseMessage defaultInstance = new LicenseMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Registering ties the default instance to the class so the runtime can look it up by
        // type.
        GeneratedMessageLite2.registerDefaultInstance(LicenseMessage.class, defaultInstance);
    }

    public static LicenseMessage parseFrom(byte[] bArr) throws zzhb {
        return (LicenseMessage) GeneratedMessageLite2.parseMessage(DEFAULT_INSTANCE, bArr);
    }

    @Override
    public final Object dispatch(int i) {
        // Numbers are shifted down by one. 1 yields byte 1, 3 the message info, 4 a new message, 5
        // a builder and 6 the default instance; 2 and any other number reach throw null, which
        // throws a NullPointerException.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        if (i2 == 3) {
            return new LicenseMessage();
        }
        if (i2 == 4) {
            return new MessageBuilder(DEFAULT_INSTANCE);
        }
        if (i2 == 5) {
            return DEFAULT_INSTANCE;
        }
        throw null;
    }

    public final FlagMessage getPolicy() {
        FlagMessage flagMessage = this.policy;
        // An unset policy reads as FlagMessage's default instance rather than null.
        return flagMessage == null ? FlagMessage.getDefaultInstance() : flagMessage;
    }

    public final boolean hasPolicy() {
        return (this.bitField0 & 2) != 0;
    }
}
