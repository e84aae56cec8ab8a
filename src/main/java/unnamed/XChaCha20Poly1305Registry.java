/*
 * Registers Tink serialization for XChaCha20-Poly1305 parameters and keys with a serialization
 * registry. The static block builds a serializer and a parser for parameters and another pair for
 * keys, the two parsers built with the key's type URL bytes, each around its own
 * XChaCha20Poly1305KeyManager. The two variant helpers translate between this cipher's variants
 * and Tink output prefix types.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class XChaCha20Poly1305Registry {
    public static final ParametersSerializer keyManager;
    public static final ParametersParser keyManagerByUrl;
    public static final KeysetSerializationFactory primitiveSetFactory;
    public static final KeyParser primitiveFactory;

    static {
        ImmutableBytes immutableBytesFromPrintableAscii = TinkUtil.toBytesFromPrintableAscii("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
        keyManager = ParametersSerializer.create(new XChaCha20Poly1305KeyManager(), XChaCha20Poly1305Parameters.class, ProtoParametersSerialization.class);
        keyManagerByUrl = ParametersParser.create(new XChaCha20Poly1305KeyManager(), immutableBytesFromPrintableAscii, ProtoParametersSerialization.class);
        primitiveSetFactory = KeysetSerializationFactory.create(new XChaCha20Poly1305KeyManager(), XChaCha20Poly1305Key.class, ProtoKeySerialization.class);
        primitiveFactory = KeyParser.create(new XChaCha20Poly1305KeyManager(), immutableBytesFromPrintableAscii, ProtoKeySerialization.class);
    }

    public static OutputPrefixType variantToPrefixType(XChaCha20Poly1305Variant variant) {
        // TINK and CRUNCHY map by name and NO_PREFIX becomes RAW; any other variant, null
        // included, goes to DispatchAdapter.throwGeneralSecurity.
        if (XChaCha20Poly1305Variant.TINK.equals(variant)) {
            return OutputPrefixType.TINK;
        }
        if (XChaCha20Poly1305Variant.CRUNCHY.equals(variant)) {
            return OutputPrefixType.CRUNCHY;
        }
        if (XChaCha20Poly1305Variant.NO_PREFIX.equals(variant)) {
            return OutputPrefixType.RAW;
        }

        DispatchAdapter.throwGeneralSecurity(variant, "Unable to serialize variant: ");
        return null;
    }

    public static XChaCha20Poly1305Variant prefixTypeToVariant(OutputPrefixType outputPrefixType) {
        try {
            switch (outputPrefixType) {
                case TINK:
                    return XChaCha20Poly1305Variant.TINK;
                case CRUNCHY:
                // LEGACY also parses as CRUNCHY, so a LEGACY type read and written back becomes
                // CRUNCHY.
                case LEGACY:
                    return XChaCha20Poly1305Variant.CRUNCHY;
                case RAW:
                    return XChaCha20Poly1305Variant.NO_PREFIX;
                default:
                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
            }
        } catch (Throwable thrown) {
            // Both the GeneralSecurityException above and the NullPointerException from switching
            // on a null type leave through sneakyThrow, so the method declares no throws.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Registers both parameter handlers, then both key handlers, on the given registry.
     */
    public static void register(MutableSerializationRegistry registry) throws GeneralSecurityException {
        registry.registerParametersSerializer(keyManager);
        registry.registerParametersParser(keyManagerByUrl);
        registry.registerKeySerializer(primitiveSetFactory);
        registry.registerKeyParser(primitiveFactory);


    }

    public static void register() throws GeneralSecurityException {
        // Same registration against the registry from globalInstance.
        register(MutableSerializationRegistry.globalInstance());
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

}
