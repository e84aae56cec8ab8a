/*
 * Protobuf builder subclass that routes interface entry points onto inherited helpers. Both
 * stream-merge overloads call i and return this; the message merges call d or j;
 * getDefaultInstanceForType returns the stored field a; and clone calls g_3.
 */
package unnamed;

import java.io.IOException;

public final class ProtoBuilderImpl extends com.google.crypto.tink.shaded.protobuf.p implements MessageOrBuilder {
    @Override
    public final ProtoMessageBuilder mergeFrom(CodedInput codedInput, ExtensionRegistry extensionRegistry) throws IOException {
        i(codedInput, extensionRegistry);
        return this;
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.b.a mergeFrom(ProtoMessage message) {
        return d(message);
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.b.a b(com.google.crypto.tink.shaded.protobuf.b message) {
        // The cast requires message to be a q_2; any other message type throws ClassCastException.
        j((com.google.crypto.tink.shaded.protobuf.q_2) message);
        return this;
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.b.a c_5(CodedInput codedInput, ExtensionRegistry extensionRegistry) throws IOException {
        i(codedInput, extensionRegistry);
        return this;
    }

    public ProtoBuilderImpl(com.google.crypto.tink.shaded.protobuf.q_2 defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.q_2 getDefaultInstanceForType() {
        return this.a;
    }

    @Override
    public final Object clone() {
        return g_3();
    }
}
