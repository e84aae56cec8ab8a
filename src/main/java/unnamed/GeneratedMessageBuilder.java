/*
 * A builder for a message type built on the shaded protobuf base class. Each override forwards to
 * an inherited method and then returns this builder so calls can be chained. C and c_5 pass the
 * same input and registry to the same inherited call, so they behave alike.
 */
package unnamed;

import java.io.IOException;

public final class GeneratedMessageBuilder
        extends com.google.crypto.tink.shaded.protobuf.p implements MessageOrBuilder {
  public GeneratedMessageBuilder(com.google.crypto.tink.shaded.protobuf.q_2 instance) {
    super(instance);
  }

  @Override
  public final ProtoMessageBuilder C(
      CodedInput input, ExtensionRegistry extensionRegistry)
      throws IOException {
    i(input, extensionRegistry);
    return this;
  }

  @Override
  public final com.google.crypto.tink.shaded.protobuf.b.a R(
      ProtoMessage message) {
    return d(message);
  }

  @Override
  public final com.google.crypto.tink.shaded.protobuf.b.a b(
      com.google.crypto.tink.shaded.protobuf.b message) {
    // The cast means b accepts only q_2 messages; any other subtype of b throws
    // ClassCastException.
    j((com.google.crypto.tink.shaded.protobuf.q_2) message);
    return this;
  }

  @Override
  public final com.google.crypto.tink.shaded.protobuf.b.a c_5(
      CodedInput input, ExtensionRegistry extensionRegistry)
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
}
