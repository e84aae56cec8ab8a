/*
 * Manages ChaCha20-Poly1305 keys. It parses a serialized key format with an empty extension
 * registry, creates new keys and offers named key templates. Key creation does not read the
 * format, so every key it makes has the same shape.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ChaCha20Poly1305KeyManager extends KeyManagerBase {
    public ChaCha20Poly1305KeyManager(Class keyClass) {
        super(keyClass);
    }

    @Override
    public ProtoMessage parseKeyFormat(ByteSequence byteString)
        throws InvalidProtocolBufferException {
            return ChaCha20Poly1305KeyFormat.parseFrom(byteString, ExtensionRegistry.getEmptyRegistry());
    }

    @Override
    public void validateKeyFormat(ProtoMessage format) {
    }

    @Override
    public ProtoMessage createKey(ProtoMessage format) {
        com.google.crypto.tink.shaded.protobuf.p builder = ChaCha20Poly1305Key.newBuilder();
        builder.h();
        ((ChaCha20Poly1305Key) builder.b).resetVersion();
        // The key value is always 32 fresh random bytes, and the version is reset before the value
        // is set.
        ByteSequence that = ByteSequence.copyFrom(RandomUtil.randBytes(32));
        builder.h();
        ((ChaCha20Poly1305Key) builder.b).setKeyValue(that);
        return (ChaCha20Poly1305Key) builder.e();
    }    

    @Override
    public Map<String, KeyManagerBase.KeyTemplate> keyTemplates() {
        // Both templates use the default key format and differ only in output prefix type: TINK
        // for the plain name, RAW for the name ending in _RAW.
        Map<String, KeyManagerBase.KeyTemplate> result = new HashMap<String, KeyManagerBase.KeyTemplate>();
        result.put(
            "CHACHA20_POLY1305", 
            new KeyManagerBase.KeyTemplate(
                ChaCha20Poly1305KeyFormat.getDefaultInstance(), 
                OutputPrefixType.TINK));
        result.put(
            "CHACHA20_POLY1305_RAW", 
            new KeyManagerBase.KeyTemplate(
                ChaCha20Poly1305KeyFormat.getDefaultInstance(), 
                OutputPrefixType.RAW));
        // Callers get a read-only view, so adding or replacing a template throws
        // UnsupportedOperationException.
        return Collections.unmodifiableMap(result);
    }    
}
