/*
 * Protobuf-lite style message with four optional fields (label, enabled, timestamp and summary),
 * each marked present by its own bit in bitField0. A default instance is registered when the class
 * loads. handleMethod answers the runtime's numbered requests for builders, instances and a lazily
 * built shared parser.
 */
package unnamed;

public final class ProtoSettingsMessage extends ProtoLiteMessage {
    private static volatile MessageParser PARSER;
    private static final ProtoSettingsMessage DEFAULT_INSTANCE = new ProtoSettingsMessage();
    private int bitField0;
    private boolean enabled;
    private long timestamp;
    private String label = "";
    private String summary = "";

    static {
        ProtoLiteMessage.registerDefault(ProtoSettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static ProtoSettingsBuilder newBuilder() {
        return (ProtoSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object handleMethod(int method) {
        // Codes are shifted down by one: 1 returns byte 1, 3 message info, 4 a new message, 5 a
        // builder, 6 the default instance and 7 the parser. Code 2 and any other code reach throw
        // null, which throws NullPointerException.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = {"", "", "", "", ""};
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new ProtoSettingsMessage();
            }
            case 4: {
                return new ProtoSettingsBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking: once the parser is set, the volatile read skips the
                // lock, and the recheck inside the lock ensures only one parser is ever stored.
                MessageParser parser = ProtoSettingsMessage.PARSER;
                if (parser == null) {
                    MessageParser created;
                    synchronized (ProtoSettingsMessage.class) {
                        created = ProtoSettingsMessage.PARSER;
                        if (created == null) {
                            created = new DefaultMessageParser(DEFAULT_INSTANCE);
                            ProtoSettingsMessage.PARSER = created;
                        }
                    }

                    return created;
                }

                return parser;
            }
            default: {
                throw null;
            }
        }
    }

    public final void setLabel(String label) {
        // Presence bits are 1 for label, 2 for enabled, 4 for summary and 8 for timestamp.
        this.bitField0 |= 1;
        this.label = label;
    }

    public final void setEnabled() {
        this.bitField0 |= 2;
        this.enabled = true;
    }

    public final void setSummary(String summary) {
        // A null summary throws here, before the bit is set, which leaves the message unchanged.
        summary.getClass();
        this.bitField0 |= 4;
        this.summary = summary;
    }

    public final void setTimestamp(long timestamp) {
        this.bitField0 |= 8;
        this.timestamp = timestamp;
    }
}
