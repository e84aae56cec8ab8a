/*
 * A protobuf-lite message with two int fields, version as field 1 and keySize as field 2, built on
 * Tink's shaded GeneratedMessageLite. One DEFAULT_INSTANCE, created and registered in the static
 * initializer, anchors everything. Builders, the parser and every parseFrom and parseDelimitedFrom
 * overload pass it to GeneratedMessageLite statics and cast the result. j answers MethodToInvoke
 * requests for new instances, builders, field layout, the parser and initialization state.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class KeyFormatProto extends GeneratedMessageLite implements KeyFormatProtoOrBuilder {
    private static final KeyFormatProto DEFAULT_INSTANCE;
    /**
     * Wire field number of keySize_; VERSION_FIELD_NUMBER is 1 for version_.
     */
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    /**
     * Created lazily in j under GET_PARSER. It is volatile so that a parser published by one
     * thread is seen fully by others in the double-checked lock.
     */
    private static volatile ProtoParser PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int keySize_;
    private int version_;

    static {
        // DEFAULT_INSTANCE is assigned before registration, so the registered object is the same
        // one every static method later uses.
        KeyFormatProto keyFormatProto = new KeyFormatProto();
        DEFAULT_INSTANCE = keyFormatProto;
        GeneratedMessageLite.J(KeyFormatProto.class, keyFormatProto);
    }

    public static KeyFormatProto defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeyFormatProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeyFormatBuilder newBuilder() {
        return (KeyFormatBuilder) DEFAULT_INSTANCE.h();
    }

    public static KeyFormatProto parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (KeyFormatProto) GeneratedMessageLite.t(DEFAULT_INSTANCE, inputStream);
    }

    public static KeyFormatProto parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (KeyFormatProto) GeneratedMessageLite.B(DEFAULT_INSTANCE, byteBuffer);
    }

    public static ProtoParser parser() {
        return DEFAULT_INSTANCE.m();
    }

    /**
     * keySize_ holds the int default 0 until setKeySize changes it.
     */
    public final int getKeySize() {
        return this.keySize_;
    }

    @Override
    public final Object j(MethodToInvoke methodToInvoke) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyFormatProto();
            case NEW_BUILDER:
                // The builder wraps the default instance, not this one.
                return new KeyFormatBuilder(defaultInstance());
            case BUILD_MESSAGE_INFO:
                // Lists the backing fields in field-number order, version_ for 1 and then keySize_
                // for 2.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keySize_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                ProtoParser protoParser = PARSER;
                // Double-checked locking: the first read skips the lock once PARSER is set, and
                // the second read inside the lock keeps two threads from each creating a parser.
                if (protoParser == null) {
                    synchronized (KeyFormatProto.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new GeneratedMessageLite.a(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports 1, so the message counts as initialized and there is nothing to
                // memoize.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                // Ignored; the method falls through and returns null.
                break;
            default:
                // Any other request goes to Unreachable.fail, and the method then returns null.
                Unreachable.fail();
                break;
        }
        return null;
    }

    @Override
    public final GeneratedMessageLite getDefaultInstanceForType() {
        return l();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.p newBuilderForType() {
        return r();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.p toBuilder() {
        return K();
    }

    public static KeyFormatBuilder newBuilder(KeyFormatProto keyFormatProto) {
        return (KeyFormatBuilder) DEFAULT_INSTANCE.i(keyFormatProto);
    }

    /**
     * Overloads that take an ExtensionRegistryLite pass it on along with DEFAULT_INSTANCE and the
     * input.
     */
    public static KeyFormatProto parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (KeyFormatProto) GeneratedMessageLite.u(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static KeyFormatProto parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (KeyFormatProto) GeneratedMessageLite.D(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static KeyFormatProto parseFrom(ByteSequence byteString) throws InvalidProtocolBufferException {
        return (KeyFormatProto) GeneratedMessageLite.v(DEFAULT_INSTANCE, byteString);
    }

    public static KeyFormatProto parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (KeyFormatProto) GeneratedMessageLite.E(DEFAULT_INSTANCE, bArr);
    }

    public static KeyFormatProto parseFrom(InputStream inputStream) throws IOException {
        return (KeyFormatProto) GeneratedMessageLite.z(DEFAULT_INSTANCE, inputStream);
    }

    /**
     * Changes this instance in place rather than going through a builder.
     */
    public final void setKeySize(int i) {
        this.keySize_ = i;
    }

    public static KeyFormatProto parseFrom(ByteSequence byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (KeyFormatProto) GeneratedMessageLite.w(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static KeyFormatProto parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (KeyFormatProto) GeneratedMessageLite.F(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static KeyFormatProto parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (KeyFormatProto) GeneratedMessageLite.A(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static KeyFormatProto parseFrom(CodedInput codedInput) throws IOException {
        return (KeyFormatProto) GeneratedMessageLite.x(DEFAULT_INSTANCE, codedInput);
    }

    public static KeyFormatProto parseFrom(CodedInput codedInput, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (KeyFormatProto) GeneratedMessageLite.y(DEFAULT_INSTANCE, codedInput, extensionRegistry);
    }
}
