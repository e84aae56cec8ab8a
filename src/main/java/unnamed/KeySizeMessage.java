/*
 * Protobuf lite message with two int fields: keySize_ as field 1 and version_ as field 2. A single
 * default instance is made and registered in the static block. It is the prototype behind every
 * builder, parser and parse overload. The runtime drives the message through j, which answers each
 * MethodToInvoke request. The parser is created lazily on the first GET_PARSER request and then
 * shared.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class KeySizeMessage extends GeneratedMessageLite implements KeySizeMessageOrBuilder {
  /**
   * Created once at class load; it must stay unmodified, since every parse and builder starts from
   * it.
   */
  private static final KeySizeMessage DEFAULT_INSTANCE;

  public static final int KEY_SIZE_FIELD_NUMBER = 1;

  /**
   * Volatile so that a parser published under the class lock in j is seen fully built by threads
   * that read it without the lock.
   */
  private static volatile ProtoParser PARSER;

  public static final int VERSION_FIELD_NUMBER = 2;

  private int keySize_;

  private int version_;

  static {
    DEFAULT_INSTANCE = new KeySizeMessage();
    GeneratedMessageLite.registerDefaultInstance(KeySizeMessage.class, DEFAULT_INSTANCE);
  }

  public static KeySizeMessage defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final int getKeySize() {
    return this.keySize_;
  }

  public final void resetKeySize() {
    // Sets 64, not the int default of 0 that a fresh message holds.
    this.keySize_ = 64;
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

  @Override
  public final Object j(MethodToInvoke method) {
    ProtoParser parser;
    // GET_PARSER breaks out of the switch to the lazy parser code below. Every other request
    // returns from inside the switch, and an unknown one is reported and yields null.
    switch (method) {
      default:
        Logger5.reportUnexpectedCase();
        return null;
      case GET_MEMOIZED_IS_INITIALIZED:
        // 1 tells the runtime the message is always initialized, since it has no required fields;
        // hence nothing is stored on SET_MEMOIZED_IS_INITIALIZED.
        return Byte.valueOf((byte)1);
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      case BUILD_MESSAGE_INFO:
        // The runtime reads fields by these names, so they must match the Java field names and
        // keep their order.
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[] { "keySize_", "version_" });
      case NEW_MUTABLE_INSTANCE:
        return new KeySizeMessage();
      case NEW_BUILDER:
        return new MessageBuilder2(defaultInstance());
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        break;
    } 
    parser = PARSER;
    if (parser == null)
      synchronized (KeySizeMessage.class) {
        // Read again under the lock, because another thread may have created the parser between
        // the first check and taking the lock; this keeps it to one instance.
        parser = PARSER;
        if (parser == null) {
          parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
          PARSER = parser;
        } 
      }  
    return parser;
  }

  public static MessageBuilder2 newBuilder() {
    return (MessageBuilder2)DEFAULT_INSTANCE.h();
  }

  public static MessageBuilder2 newBuilder(KeySizeMessage prototype) {
    return (MessageBuilder2)DEFAULT_INSTANCE.i(prototype);
  }

  public static KeySizeMessage parseDelimitedFrom(InputStream input) throws IOException {
    // Every parse overload passes DEFAULT_INSTANCE as the prototype, with its input and any
    // ExtensionRegistryLite, and casts the result back to KeySizeMessage.
    return (KeySizeMessage)GeneratedMessageLite.t(DEFAULT_INSTANCE, input);
  }

  public static KeySizeMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry) throws IOException {
    return (KeySizeMessage)GeneratedMessageLite.u(DEFAULT_INSTANCE, input, registry);
  }

  public static KeySizeMessage parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return (KeySizeMessage)GeneratedMessageLite.D(DEFAULT_INSTANCE, buffer, registry);
  }

  public static KeySizeMessage parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
    return (KeySizeMessage)GeneratedMessageLite.B(DEFAULT_INSTANCE, buffer);
  }

  public static KeySizeMessage parseFrom(ByteSequence bytes) throws InvalidProtocolBufferException {
    return (KeySizeMessage)GeneratedMessageLite.v(DEFAULT_INSTANCE, bytes);
  }

  public static KeySizeMessage parseFrom(ByteSequence bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return (KeySizeMessage)GeneratedMessageLite.w(DEFAULT_INSTANCE, bytes, registry);
  }

  public static KeySizeMessage parseFrom(CodedInput input) throws IOException {
    return (KeySizeMessage)GeneratedMessageLite.x(DEFAULT_INSTANCE, input);
  }

  public static KeySizeMessage parseFrom(CodedInput input, ExtensionRegistryLite registry) throws IOException {
    return (KeySizeMessage)GeneratedMessageLite.y(DEFAULT_INSTANCE, input, registry);
  }

  public static KeySizeMessage parseFrom(InputStream input) throws IOException {
    return (KeySizeMessage)GeneratedMessageLite.z(DEFAULT_INSTANCE, input);
  }

  public static KeySizeMessage parseFrom(InputStream input, ExtensionRegistryLite registry) throws IOException {
    return (KeySizeMessage)GeneratedMessageLite.A(DEFAULT_INSTANCE, input, registry);
  }

  public static KeySizeMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (KeySizeMessage)GeneratedMessageLite.E(DEFAULT_INSTANCE, data);
  }

  public static KeySizeMessage parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return (KeySizeMessage)GeneratedMessageLite.F(DEFAULT_INSTANCE, data, registry);
  }

  public static ProtoParser parser() {
    return DEFAULT_INSTANCE.m();
  }

  public static KeySizeMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
