/*
 * Builder over the shaded protobuf bundled with the Tink crypto library, made from a default
 * message instance. Each override only forwards to an inherited method and, where the return type
 * allows, returns this so calls can be chained. mergeFrom and c_5 share the same stream-reading
 * call.
 */
package unnamed;

import java.io.IOException;

public final class KeyProtoBuilder extends com.google.crypto.tink.shaded.protobuf.p implements MessageOrBuilder {
    public KeyProtoBuilder(com.google.crypto.tink.shaded.protobuf.q_2 defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public final Object clone() {
        return g_3();
    }

    @Override
    public final MessageBuilder mergeFrom(CodedInput cIS, ExtensionRegistry extensionRegistry) throws IOException {
        i(cIS, extensionRegistry);
        return this;
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.b.a R(ProtoMessage message) {
        return d(message);
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.q_2 getDefaultInstanceForType() {
        return a;
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.b.a b(com.google.crypto.tink.shaded.protobuf.b other) {
        // The cast means that passing a b of another type throws ClassCastException before any
        // merge.
        j((com.google.crypto.tink.shaded.protobuf.q_2) other);
        return this;
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.b.a c_5(CodedInput cIS, ExtensionRegistry extensionRegistry) throws IOException {
        i(cIS, extensionRegistry);
        return this;
    }
}
