/*
 * Protobuf message builder from the shaded protobuf package bundled with Tink, built around a
 * default instance that is passed to the parent. Both methods that take a coded input and an
 * extension registry call i and return this builder, so calls can be chained. R passes its message
 * to d, and clone returns the result of g_3.
 */
package unnamed;

import java.io.IOException;

public final class MessageBuilder2 extends com.google.crypto.tink.shaded.protobuf.p implements MessageOrBuilder {
    @Override
    public final ProtoMessageBuilder mergeFrom(CodedInput codedInput, ExtensionRegistry extensionRegistry) throws IOException {
        i(codedInput, extensionRegistry);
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
    public final com.google.crypto.tink.shaded.protobuf.b.a c_5(CodedInput codedInput, ExtensionRegistry extensionRegistry) throws IOException {
        i(codedInput, extensionRegistry);
        return this;
    }

    @Override
    public final Object clone() {
        return g_3();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.q_2 getDefaultInstanceForType() {
        // Returns the inherited field a, which holds the default instance given to the
        // constructor.
        return a;
    }

    public MessageBuilder2(com.google.crypto.tink.shaded.protobuf.q_2 defaultInstance) {
        super(defaultInstance);
    }
}
