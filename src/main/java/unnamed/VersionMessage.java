/*
 * A protobuf-style message with one int field, version_, whose field number is 1. A static
 * initializer creates the shared default instance and registers it with the base class. Each
 * parseFrom and parseDelimitedFrom overload, and each newBuilder, passes that default instance to
 * an inherited helper and casts the result back. j answers the base class's requests for new
 * instances, builders, message info, the default instance and the shared parser.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.q_2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class VersionMessage extends q_2 implements MessageOrBuilder {
  /**
   * Marked volatile so that, under the double-checked locking in j, other threads see a fully
   * built parser once the reference is published.
   */
  private static volatile ProtoParser PARSER;

  private static final VersionMessage DEFAULT_INSTANCE;

  public static final int VERSION_FIELD_NUMBER = 1;

  private int version_;

  static {
    // The default instance is created and registered during class initialization, so it exists
    // before any static parse or builder method uses it.
    DEFAULT_INSTANCE = new VersionMessage();
    q_2.J(VersionMessage.class, DEFAULT_INSTANCE);
  }

  public static VersionMessageBuilder newBuilder() {
    return (VersionMessageBuilder) DEFAULT_INSTANCE.h();
  }

  public static VersionMessageBuilder newBuilder(VersionMessage prototype) {
    return (VersionMessageBuilder) DEFAULT_INSTANCE.i(prototype);
  }

  public static VersionMessage parseFrom(CodedInput input) throws IOException {
    return (VersionMessage) q_2.x(DEFAULT_INSTANCE, input);
  }

  public static VersionMessage parseFrom(CodedInput input, ExtensionRegistry extensionRegistry)
      throws IOException {
    return (VersionMessage) q_2.y(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static VersionMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (VersionMessage) q_2.E(DEFAULT_INSTANCE, data);
  }

  public static VersionMessage parseFrom(
      byte[] data, ExtensionRegistry extensionRegistry)
      throws InvalidProtocolBufferException {
    return (VersionMessage) q_2.F(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static VersionMessage parseFrom(InputStream input) throws IOException {
    return (VersionMessage) q_2.z(DEFAULT_INSTANCE, input);
  }

  public static VersionMessage parseFrom(
      InputStream input, ExtensionRegistry extensionRegistry) throws IOException {
    return (VersionMessage) q_2.A(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static VersionMessage parseDelimitedFrom(InputStream input) throws IOException {
    return (VersionMessage) q_2.t(DEFAULT_INSTANCE, input);
  }

  public static VersionMessage parseDelimitedFrom(
      InputStream input, ExtensionRegistry extensionRegistry)
      throws IOException {
    return (VersionMessage) q_2.u(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static VersionMessage parseFrom(ByteSequence data) throws InvalidProtocolBufferException {
    return (VersionMessage) q_2.v(DEFAULT_INSTANCE, data);
  }

  public static VersionMessage parseFrom(ByteSequence data, ExtensionRegistry extensionRegistry)
      throws InvalidProtocolBufferException {
    return (VersionMessage) q_2.w(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static VersionMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return (VersionMessage) q_2.B(DEFAULT_INSTANCE, data);
  }

  public static VersionMessage parseFrom(
      ByteBuffer data, ExtensionRegistry extensionRegistry)
      throws InvalidProtocolBufferException {
    return (VersionMessage) q_2.D(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static VersionMessage defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Returns the same object as defaultInstance, and both give the single shared instance.
   */
  public static VersionMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ProtoParser parser() {
    return DEFAULT_INSTANCE.m();
  }

  @Override
  public final q_2 getDefaultInstanceForType() {
    return l();
  }

  @Override
  public final Object j(MethodToInvoke method) {
    // Each MethodToInvoke constant listed here returns directly. Any other constant falls out of
    // the switch, is reported through Logger5 and yields null.
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        {
          return new VersionMessage();
        }
      case NEW_BUILDER:
        {
          // Each request gets a fresh builder seeded with the shared default instance.
          return new VersionMessageBuilder(defaultInstance());
        }
      case BUILD_MESSAGE_INFO:
        {
          // Holds the Java name of the version_ field, so renaming that field also means changing
          // this string.
          Object[] objects = new Object[] {
            "version_",
          };
          String info =
              "";
          return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case GET_DEFAULT_INSTANCE:
        {
          return DEFAULT_INSTANCE;
        }
      case GET_PARSER:
        {
          // The volatile field is read once without a lock, and the lock is taken only when it is
          // null. The field is read again inside the lock, so when threads race only one parser is
          // created and stored.
          ProtoParser parser = PARSER;
          if (parser == null) {
            synchronized (VersionMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new q_2.a(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      case GET_MEMOIZED_IS_INITIALIZED:
        {
          // Always reports the message as initialized, and the SET case below returns null without
          // storing anything.
          return (byte) 1;
        }
      case SET_MEMOIZED_IS_INITIALIZED:
        {
          return null;
        }
    }
    // Reached only for constants that the switch does not handle.
    Logger5.reportUnexpectedCase();
    return null;
  }

  @Override
  public final com.google.crypto.tink.shaded.protobuf.p newBuilderForType() {
    return r();
  }

  @Override
  public final com.google.crypto.tink.shaded.protobuf.p toBuilder() {
    return K();
  }
}
