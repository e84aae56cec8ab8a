/*
 * Builder whose overrides forward to inherited members and return this builder so that calls can
 * chain. c_5 and C have the same body: both pass the input and the registry to i. R returns
 * whatever d gives for the message.
 */
package unnamed;

import java.io.IOException;

public final class MessageBuilder extends com.google.crypto.tink.shaded.protobuf.p implements MessageOrBuilder {

    @Override
    public com.google.crypto.tink.shaded.protobuf.b.a c_5(CodedInput codedInput, ExtensionRegistry extensionRegistry) throws IOException {
        i(codedInput, extensionRegistry);
        return this;
    }

    @Override
    public ProtoBuilder C(CodedInput codedInput, ExtensionRegistry extensionRegistry) throws IOException {
        i(codedInput, extensionRegistry);
        return this;
    }

    @Override
    public com.google.crypto.tink.shaded.protobuf.b.a R(ProtoMessage protoMessage) {
        return d(protoMessage);
    }

    @Override
    public com.google.crypto.tink.shaded.protobuf.b.a b(com.google.crypto.tink.shaded.protobuf.b message) {
        // The argument is cast to q_2, so any other message type throws ClassCastException here.
        j((com.google.crypto.tink.shaded.protobuf.q_2) message);
        return this;
    }

    @Override
    public com.google.crypto.tink.shaded.protobuf.q_2 getDefaultInstanceForType() {
        return a;
    }

    public MessageBuilder(com.google.crypto.tink.shaded.protobuf.q_2 defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public Object clone() {
        return g_3();
    }
}
