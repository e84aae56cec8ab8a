package unnamed;

import com.google.android.gms.internal.measurement.zzaeh;
import com.google.android.gms.internal.measurement.zzafy;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

/**
 * A protobuf-lite message holding a timestamp, a name, payload bytes, a label and a metadata map,
 * with read-only accessors. The static initializer creates one default instance and registers it.
 * parseFrom merges input into a fresh mutable copy through the runtime schema, freezes it and
 * checks that it is initialized. dynamicMethod answers the runtime's requests by number and
 * creates the parser lazily.
 */
public final class TimestampedMessage extends GeneratedMessageLite {
    private static final TimestampedMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0;
    /**
     * Starts as the shared empty map field, so a message without entries reports a count of zero.
     */
    private MapFieldLite metadata = MapFieldLite.emptyMapField();
    private long timestamp_;
    private String name_ = "";
    private ByteString payload_ = ByteString.EMPTY;
    private String label_ = "";

    static {
        TimestampedMessage defaultInstance = new TimestampedMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TimestampedMessage.class, defaultInstance);
    }

    public static TimestampedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TimestampedMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // A fresh instance is used so the shared default instance is never modified by parsing.
        GeneratedMessageLite generatedMessageLite = DEFAULT_INSTANCE.newMutableInstance();
        try {
            Schema schema = Protobuf.INSTANCE.schemaFor(generatedMessageLite.getClass());
            schema.mergeFrom(generatedMessageLite, CodedInputStreamReader.forCodedInput(input), extensionRegistry);
            schema.makeImmutable(generatedMessageLite);
        } catch (zzaeh e) {
            if (e.zzb()) {
                throw new zzaeh(e);
            }
            throw e;
        } catch (zzafy e2) {
            // A zzafy is replaced by the exception its zza method returns.
            throw e2.zza();
        } catch (IOException e3) {
            // A zzaeh cause is thrown on its own; any other IOException is wrapped in a new zzaeh.
            if (e3.getCause() instanceof zzaeh) {
                throw ((zzaeh) e3.getCause());
            }
            throw new zzaeh(e3);
        } catch (RuntimeException e4) {
            if (e4.getCause() instanceof zzaeh) {
                throw ((zzaeh) e4.getCause());
            }
            throw e4;
        }
        // Throws if the merged message is not fully initialized, so a partial message is never
        // returned.
        GeneratedMessageLite.checkMessageInitialized(generatedMessageLite);
        return (TimestampedMessage) generatedMessageLite;
    }

    // Returns message info, new instances, the builder, the default instance or the parser by method index.
    @Override
    public final Object dynamicMethod(int method) {
        // Example mapping: method 1 returns the byte 1, 3 message info, 4 a new instance, 5 a
        // builder, 6 the default instance and 7 the parser. Any other value, 2 included, throws
        // NullPointerException.
        int methodIndex = method - 1;
        if (methodIndex != 0) {
            if (methodIndex != 2) {
                if (methodIndex != 3) {
                    if (methodIndex != 4) {
                        if (methodIndex != 5) {
                            if (methodIndex != 6) {
                                throw null;
                            }
                            Parser parser = PARSER;
                            if (parser == null) {
                                // PARSER is volatile and checked again under the class lock, so
                                // racing threads publish only one parser.
                                synchronized (TimestampedMessage.class) {
                                    parser = PARSER;
                                    if (parser == null) {
                                        parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                        PARSER = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new TimestampedMessageBuilder(DEFAULT_INSTANCE);
                }
                return new TimestampedMessage();
            }
            Object[] objArr = {"", "", "", "", "", "", MetadataDefaults.entry};
            GeneratedMessageLite generatedMessageLite = DEFAULT_INSTANCE;
            return new RawMessageInfo(generatedMessageLite, "", objArr);
        }
        return (byte) 1;
    }

    public long getTimestamp() {
        return this.timestamp_;
    }

    public String getName() {
        return this.name_;
    }

    public ByteString getPayload() {
        return this.payload_;
    }

    public String getLabel() {
        return this.label_;
    }

    public int getMetadataCount() {
        return this.metadata.size();
    }

    public Map getMetadataMap() {
        // The returned view rejects changes, but it reads through to this message's own map field.
        return Collections.unmodifiableMap(this.metadata);
    }
}
