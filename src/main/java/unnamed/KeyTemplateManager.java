package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.InvalidAlgorithmParameterException;

public final class KeyTemplateManager extends KeyManagerBase {

    // Selects the served key type: 0 = AES key, 1 = KeyProto, 2 = KMS envelope key.
    public final int kind;

    /**
     * Only the argument's type selects this constructor, since its value is never read; the base
     * class gets the envelope format class.
     */
    public KeyTemplateManager(KmsEnvelopeKeyParams kmsEnvelopeKeyParams) {
        super((Class<ProtoMessage>) (Class) KmsEnvelopeKeyFormat.class);
        this.kind = 2;
    }

    @Override // unnamed.KeyManagerBase
    public final ProtoMessage parseKeyFormat(ByteSequence seed) throws InvalidProtocolBufferException {
        // Any kind other than 0 or 1 falls to the envelope branch, here and in the other two
        // switches.
        switch (this.kind) {
            case 0:
                return KeyFormat.parseFrom(seed, ProtoRegistry.getEmptyRegistry());
            case 1:
                return KeyFormatProto.parseFrom(seed, ProtoRegistry.getEmptyRegistry());
            default:
                return KmsEnvelopeKeyFormat.parseFrom(seed, ProtoRegistry.getEmptyRegistry());
        }
    }

    @Override // unnamed.KeyManagerBase
    public final ProtoMessage createKey(ProtoMessage format) {
        switch (this.kind) {
            case 0:
                KeyFormat keyFormat = (KeyFormat) format;
                com.google.crypto.tink.shaded.protobuf.p keyBuilder = AesKeyData.newBuilder();
                KeyParams keyParams = keyFormat.getParams();
                keyBuilder.h();
                ((AesKeyData) keyBuilder.b).setParams(keyParams);
                // The key material is fresh random bytes of the format's key size, so a size of 16
                // yields 16 random bytes.
                ByteSequence byteSequenceCopyFrom = ByteSequence.copyFrom(RandomBytes.randBytes(keyFormat.getKeySize()));
                keyBuilder.h();
                ((AesKeyData) keyBuilder.b).setKeyValue(byteSequenceCopyFrom);
                keyBuilder.h();
                ((AesKeyData) keyBuilder.b).setInitialVersion();
                return (AesKeyData) keyBuilder.e();
            case 1:
                KeyFormatProto keyFormatProto = (KeyFormatProto) format;
                com.google.crypto.tink.shaded.protobuf.p protoBuilder = KeyProto.newBuilder();
                // Unlike the AES branch, no key material is generated here; the whole format is
                // stored as the key's params, followed by an initial version.
                protoBuilder.h();
                ((KeyProto) protoBuilder.b).setParams(keyFormatProto);
                protoBuilder.h();
                ((KeyProto) protoBuilder.b).setInitialVersion();
                return (KeyProto) protoBuilder.e();
            default:
                KmsEnvelopeKeyFormat kmsEnvelopeKeyFormat = (KmsEnvelopeKeyFormat) format;
                // The envelope key also gets no generated material and records only its format and
                // an initial version.
                com.google.crypto.tink.shaded.protobuf.p envelopeBuilder = KmsEnvelopeKeyProto.newBuilder();
                envelopeBuilder.h();
                ((KmsEnvelopeKeyProto) envelopeBuilder.b).setParams(kmsEnvelopeKeyFormat);
                envelopeBuilder.h();
                ((KmsEnvelopeKeyProto) envelopeBuilder.b).setInitialVersion();
                return (KmsEnvelopeKeyProto) envelopeBuilder.e();
        }
    }

    @Override // unnamed.KeyManagerBase
    public final void validateKeyFormat(ProtoMessage format) throws InvalidAlgorithmParameterException {
        switch (this.kind) {
            case 0:
                KeyFormat keyFormat = (KeyFormat) format;
                // The key size is checked first, and then the IV size must lie between 12 and 16
                // inclusive, so 11 or 17 is rejected through Failures.throwInvalidParameter.
                KeyValidation.validateAesKeySize(keyFormat.getKeySize());
                KeyParams keyParams = keyFormat.getParams();
                if (keyParams.getIvSize() < 12 || keyParams.getIvSize() > 16) {
                    Failures.throwInvalidParameter("invalid IV size");
                }
                return;
            case 1:
                KeyFormatProto keyFormatProto = (KeyFormatProto) format;
                // A KeyFormatProto format is accepted with no checks.
                return;
            default:
                KmsEnvelopeKeyFormat kmsEnvelopeKeyFormat = (KmsEnvelopeKeyFormat) format;
                // An envelope format is rejected when its KEK URI is empty or when it has no DEK
                // template.
                if (kmsEnvelopeKeyFormat.getKekUri().isEmpty() || !kmsEnvelopeKeyFormat.hasDekTemplate()) {
                    Failures.throwInvalidParameter("invalid key format: missing KEK URI or DEK template");
                }
                return;
        }
    }

    /**
     * Selects kind 1, and the argument is not read.
     */
    public KeyTemplateManager(KeyTypeParams keyTypeParams) {
        super((Class<ProtoMessage>) (Class) KeyFormatProto.class);
        this.kind = 1;
    }

    /**
     * Selects kind 0 for AES keys, and the argument is not read.
     */
    public KeyTemplateManager(AesKeyParams aesKeyParams) {
        super((Class<ProtoMessage>) (Class) KeyFormat.class);
        this.kind = 0;
    }
}
