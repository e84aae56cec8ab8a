/*
 * Decoder contract whose default decode gathers every cue emitted by decodeBlock into an immutable
 * list and wraps it as a cue list.
 */
package unnamed;

import java.util.Objects;

public interface BlockDecoder {
    default CueList decode(int i, byte[] bArr, int i2) {
        ElementListBuilder builder = ImmutableElementList.builder();
        Objects.requireNonNull(builder);
        // Decodes i2 bytes from offset 0 with default output options, and the adapter adds each
        // emitted cue to the builder.
        decodeBlock(bArr, 0, i2, CueOutputOptions.DEFAULT, new CallbackAdapter(builder, 14));
        return new SimpleCueList(builder.build());
    }

    void decodeBlock(byte[] bArr, int i, int i2, CueOutputOptions cueOutputOptions, CueConsumer cueConsumer);

    int getVersion();

    default void reset() {
    }
}
