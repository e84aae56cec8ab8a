/*
 * A protobuf-lite message with two fields: an int version with tag 1 and a byte-sequence keyValue
 * with tag 3. It is built on the shaded GeneratedMessageLite runtime. A single DEFAULT_INSTANCE
 * anchors the class: the static block, the builders and every parse overload pass it to base-class
 * helpers. The runtime calls j with a MethodToInvoke to get new instances, builders, field info,
 * the default instance or the parser.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class VersionedKeyMessage extends GeneratedMessageLite implements VersionedKeyMessageOrBuilder {
    /**
     * The shared template that every static parse and builder method passes to the runtime
     * helpers.
     */
    private static final VersionedKeyMessage DEFAULT_INSTANCE = new VersionedKeyMessage();
    /**
     * Tag numbers are part of the wire format; changing 1 or 3 breaks the reading of data written
     * before the change.
     */
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    /**
     * Created lazily in j under the class lock. The field is volatile so a parser published by one
     * thread is fully visible to the others.
     */
    private static volatile ProtoParser PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    private ByteSequence keyValue_;
    private int version_;

    static {
        GeneratedMessageLite.J(VersionedKeyMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * Returns the runtime-created builder for the given message, cast to
     * VersionedKeyMessageBuilder.
     */
    public static VersionedKeyMessageBuilder newBuilder(VersionedKeyMessage versionedKeyMessage) {
        return (VersionedKeyMessageBuilder) DEFAULT_INSTANCE.i(versionedKeyMessage);
    }

    /**
     * Reads one length-prefixed message from the stream, so several messages can follow each other
     * on the same stream.
     */
    public static VersionedKeyMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (VersionedKeyMessage) GeneratedMessageLite.u(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    /**
     * Parses the buffer's remaining bytes with the given extension registry.
     */
    public static VersionedKeyMessage parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (VersionedKeyMessage) GeneratedMessageLite.D(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static ProtoParser parser() {
        // Returns whatever the runtime hands back for the default instance, as a ProtoParser.
        return DEFAULT_INSTANCE.m();
    }

    @Override
    public final Object j(MethodToInvoke methodToInvoke) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new VersionedKeyMessage();
            case NEW_BUILDER:
                return new VersionedKeyMessageBuilder(defaultInstance());
            case BUILD_MESSAGE_INFO:
                // Names the backing fields, version_ then keyValue_, through which the runtime
                // reaches them. Renaming either field means updating this array.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                ProtoParser parser = PARSER;
                // The volatile field is read once outside the lock so that calls after the first
                // skip synchronization.
                if (parser != null) {
                    return parser;
                }
                synchronized (VersionedKeyMessage.class) {
                    // Checked again inside the lock, so concurrent first calls create only one
                    // parser.
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.a(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always answers 1, so the message always counts as initialized; the matching set
                // request is accepted and ignored.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any other request goes to Failures.unsupported; null is returned only if that
                // call returns normally.
                Failures.unsupported();
                return null;
        }
    }

    /**
     * Stream form without a registry, reading one length-prefixed message.
     */
    public static VersionedKeyMessage parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (VersionedKeyMessage) GeneratedMessageLite.t(DEFAULT_INSTANCE, inputStream);
    }

    public static VersionedKeyMessage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (VersionedKeyMessage) GeneratedMessageLite.B(DEFAULT_INSTANCE, byteBuffer);
    }

    /**
     * A fresh message returns ByteSequence.EMPTY here, never null.
     */
    public final ByteSequence getKeyValue() {
        return this.keyValue_;
    }

    /**
     * 0 unless set; 0 is also what clearVersion restores.
     */
    public final int getVersion() {
        return this.version_;
    }

    public static VersionedKeyMessageBuilder newBuilder() {
        // Builder taken from the default instance, so it starts with version 0 and an empty
        // keyValue.
        return (VersionedKeyMessageBuilder) DEFAULT_INSTANCE.h();
    }

    public final void setKeyValue(ByteSequence byteSequence) {
        // getClass() throws a NullPointerException on null, so the field is left unchanged when
        // null is passed.
        byteSequence.getClass();
        this.keyValue_ = byteSequence;
    }

    public VersionedKeyMessage() {
        // Starts keyValue_ as ByteSequence.EMPTY rather than null, matching the proto default for
        // bytes.
        ByteSequence byteSequence = ByteSequence.EMPTY;
        this.keyValue_ = byteSequence;
    }

    public static VersionedKeyMessage parseFrom(ByteSequence byteSequence) throws InvalidProtocolBufferException {
        return (VersionedKeyMessage) GeneratedMessageLite.v(DEFAULT_INSTANCE, byteSequence);
    }

    public final void clearVersion() {
        // Resets to 0, the proto default for an int field.
        this.version_ = 0;
    }

    /**
     * Returns the same object as getDefaultInstance; the NEW_BUILDER case in j uses this one.
     */
    public static VersionedKeyMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VersionedKeyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VersionedKeyMessage parseFrom(ByteSequence byteSequence, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (VersionedKeyMessage) GeneratedMessageLite.w(DEFAULT_INSTANCE, byteSequence, extensionRegistry);
    }

    /**
     * Parses a whole byte array as a single message without a length prefix.
     */
    public static VersionedKeyMessage parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (VersionedKeyMessage) GeneratedMessageLite.E(DEFAULT_INSTANCE, bArr);
    }

    public static VersionedKeyMessage parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (VersionedKeyMessage) GeneratedMessageLite.F(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static VersionedKeyMessage parseFrom(InputStream inputStream) throws IOException {
        return (VersionedKeyMessage) GeneratedMessageLite.z(DEFAULT_INSTANCE, inputStream);
    }

    public static VersionedKeyMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (VersionedKeyMessage) GeneratedMessageLite.A(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    /**
     * Reads from an already opened coded input, leaving framing to the caller.
     */
    public static VersionedKeyMessage parseFrom(CodedInput codedInput) throws IOException {
        return (VersionedKeyMessage) GeneratedMessageLite.x(DEFAULT_INSTANCE, codedInput);
    }

    public static VersionedKeyMessage parseFrom(CodedInput codedInput, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (VersionedKeyMessage) GeneratedMessageLite.y(DEFAULT_INSTANCE, codedInput, extensionRegistry);
    }

    @Override
    public final GeneratedMessageLite getDefaultInstanceForType() {
        // Returns the runtime's default instance for this type.
        return l();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.p newBuilderForType() {
        // Builders for this type come from the runtime helpers of the base class and are returned
        // as the shaded builder type.
        return r();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.p toBuilder() {
        return K();
    }
}
