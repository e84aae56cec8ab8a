/*
 * Builder over a shaded protobuf base class whose overrides each forward to an inherited helper:
 * both stream-merge methods call i and return this for chaining, the message merge casts and calls
 * j, clone delegates to g_3, and R delegates to d.
 */
package unnamed;

import java.io.IOException;

public final class ProtoBuilder
    extends com.google.crypto.tink.shaded.protobuf.p
    implements MessageOrBuilder {

  @Override
  public final MessageBuilder mergeFromStream(CodedInput input, ExtensionRegistry extensionRegistry)
      throws IOException {
    i(input, extensionRegistry);
    return this;
  }

  @Override
  public final com.google.crypto.tink.shaded.protobuf.b.a R(ProtoMessage message) {
    return d(message);
  }

  @Override
  public final com.google.crypto.tink.shaded.protobuf.b.a b(com.google.crypto.tink.shaded.protobuf.b message) {
    // The cast throws ClassCastException if the message is not a q_2.
    j((com.google.crypto.tink.shaded.protobuf.q_2) message);
    return this;
  }

  @Override
  public final com.google.crypto.tink.shaded.protobuf.b.a c_5(CodedInput input, ExtensionRegistry extensionRegistry)
      throws IOException {
    i(input, extensionRegistry);
    return this;
  }

  @Override
  public final Object clone() {
    return g_3();
  }

  @Override
  public final com.google.crypto.tink.shaded.protobuf.q_2 getDefaultInstanceForType() {
    return a;
  }

  public ProtoBuilder(com.google.crypto.tink.shaded.protobuf.q_2 defaultInstance) {
    super(defaultInstance);
  }
}
