/*
 * One class stands in for many callback and serializer interfaces, and the index given to the
 * constructor chooses a branch in the methods that have several targets. The Tink HMAC methods
 * convert between HmacKey or HmacParameters objects and their protobuf forms. When parsing, they
 * check the type URL and a zero version, and they read or copy raw key bytes only with the access
 * value that KeyTemplate.requireAccess derives from the template. The remaining callbacks forward
 * to Firebase, Glide or Facebook SDK helpers, so the index is the only state the methods share.
 * Each static helper throws at once, most after appending their values to a message.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapFactory;
import com.bumptech.glide.util.GlideSuppliers;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.io.IOException;
import java.security.GeneralSecurityException;

import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;

// Shared implementation of several callbacks; the index selects the target where it matters.
public final class MultiTargetDispatcher implements LibraryVersionComponent.VersionExtractor, KeyTypeManager, Chainable, GlideSuppliers.GlideSupplier, TypeMapOwner, ParametersSerializer, KeyParser, KeyFactory, PrimitiveFactory, KeyVersioning, FeatureManager.Callback {

    /**
     * Branch selector used only by extract, onCompleted and then; every other instance method
     * ignores it, so one instance per target is expected.
     */
    public final int index;

    public MultiTargetDispatcher(int index) {
        this.index = index;
    }

    /**
     * Declared void but never returns normally; the text is the message followed by the value,
     * e.g. ("size: ", 3) gives "size: 3".
     */
    public static void throwIllegalState(int value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalStateException(text);
    }

    /**
     * The text order differs from the parameter order: message, leading, value, trailing, e.g.
     * ("index ", 2, 5) with value "/" gives "index 2/5".
     */
    public static void throwIndexOutOfBounds(Object value, int leading, int trailing, String message) {
        String text = new StringBuilder(message).append(leading).append(value).append(trailing).toString();
        throw new IndexOutOfBoundsException(text);
    }

    /**
     * IOException is checked, so it is caught and rethrown through sneakyThrow, letting this
     * method omit a throws clause; the two values are joined with no separator.
     */
    public static void throwIOException(Object value, Object value1) {
        try {
            throw new IOException(value + "" + value1);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * The value is appended directly after the message, so the message should carry its own
     * trailing separator.
     */
    public static void throwIllegalArgument(Object value, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
    }

    /**
     * Text is message, then value, value1, value2 and value3 with no separators between them.
     */
    public static void throwIllegalArgumentWithThreeValues(Object value, String message, Object value1, Object value2, Object value3) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).append(value1).append(value2).append(value3).toString());
    }

    public static void throwIllegalArgumentWithFourValues(Object value, String message, Object value1, Object value2, Object value3, Object value4) {
        String text = new StringBuilder(message).append(value).append(value1).append(value2).append(value3).append(value4).toString();
        throw new IllegalArgumentException(text);
    }

    /**
     * The double is appended in Java's default form, e.g. 0.5 gives "0.5" and 1e10 gives "1.0E10".
     */
    public static void throwIllegalArgumentDouble(String message, double value) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
    }

    public static void throwIllegalArgumentFloat(String message, float value) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
    }

    public static void throwIllegalStateCausedBy(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    /**
     * Uses String.format, so a format string whose specifiers do not match the values throws an
     * IllegalFormatException instead of the IllegalArgumentException.
     */
    public static void throwIllegalArgumentFormatted(String message, Object[] values) {
        String text = String.format(message, values);
        throw new IllegalArgumentException(text);
    }

    /**
     * Same checked-exception route as throwIOException, but with the message before a single
     * value.
     */
    public static void throwWrappedIOException(Object value, String message) {
        try {
            String text = new StringBuilder(message).append(value).toString();
            throw new IOException(text);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public static void throwWrappedIllegalState(Object value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString());
    }

    public static void throwKotlinReflectionError(Object value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw new KotlinReflectionInternalError(text);
    }

    /**
     * Converts an HmacKey into its protobuf serialization under the HMAC type URL; a key of any
     * other class fails the cast with ClassCastException.
     */
    @Override
    public ProtoKeySerialization createKey(SerializedKey serializedKey, KeyTemplate template) throws GeneralSecurityException {
        HmacKey hmacKey = (HmacKey) serializedKey;
        com.google.crypto.tink.shaded.protobuf.p builder = HmacKeyProto.newBuilder();
        // The hash type is derived from the whole parameters object, not from a stored hash field.
        HashTypeProto hashType = HmacProtoUtil.toHashProto(hmacKey.parameters);
        builder.h();
        ((HmacKeyProto) builder.b).setHashType(hashType);
        // Raw key bytes can only be read with the access value that requireAccess derives from the
        // template.
        ByteSequence keyBytes = ByteSequence.copyFrom(hmacKey.keyBytes.toByteArray(KeyTemplate.requireAccess(template)));
        builder.h();
        ((HmacKeyProto) builder.b).setKeyValue(keyBytes);
        // Marked as symmetric key material; the output prefix comes from the parameters' variant,
        // and the key's id requirement is passed through unchanged.
        return ProtoKeySerialization.create("type.googleapis.com/google.crypto.tink.HmacKey", ((HmacKeyProto) builder.e()).f(), KeyMaterialType.SYMMETRIC, HmacProtoUtil.toVariantProto(hmacKey.parameters.variant), hmacKey.idRequirement);
    }

    /**
     * Builds a key template for HmacParameters: the type URL, a params value carrying only hash
     * type and key size, and an output prefix type derived from the variant.
     */
    @Override
    public SerializedParameters serializeParameters(Parameters parameters) {
        HmacParameters hmacParameters = (HmacParameters) parameters;
        KeyTemplateProtoBuilder templateBuilder = KeyTemplateProto.newBuilder();
        templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.HmacKey");
        com.google.crypto.tink.shaded.protobuf.p builder = HmacParamsProto.newBuilder();
        HashTypeProto hashType = HmacProtoUtil.toHashProto(hmacParameters);
        builder.h();
        ((HmacParamsProto) builder.b).setHashType(hashType);
        int keySize = hmacParameters.keySize;
        builder.h();
        ((HmacParamsProto) builder.b).setKeySize(keySize);
        templateBuilder.setValue(((HmacParamsProto) builder.e()).f());
        templateBuilder.setOutputPrefixType(HmacProtoUtil.toVariantProto(hmacParameters.variant));
        return SerializedParameters.create((KeyTemplateProto) templateBuilder.e());
    }

    /**
     * Reports no support for any combination of the five arguments.
     */
    @Override
    public boolean supports(int first, int second, int third, int fourth, int fifth) {
        return false;
    }

    /**
     * Inverse of serializeParameters: the type URL must match exactly, the value must parse as
     * params with version 0, and only then are the parameters rebuilt.
     */
    @Override
    public Parameters parseParameters(ParametersSerialization serialization) throws GeneralSecurityException {
        KeyTemplateProto keyTemplate = ((SerializedParameters) serialization).keyTemplate;
        if (keyTemplate.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            HmacParamsProto format;
            try {
                format = HmacParamsProto.parseFrom(keyTemplate.getValue(), ExtensionRegistry.getEmptyRegistry());
            } catch (InvalidProtocolBufferException e) {
                // Protobuf parse errors are rewrapped as GeneralSecurityException with the
                // original as cause.
                throw new GeneralSecurityException("Parsing HmacParameters failed: ", e);
            }
            // Any nonzero version is rejected, e.g. version 1 gives "Parsing HmacParameters
            // failed: unknown Version 1".
            if (format.getVersion() != 0) {
                throw new GeneralSecurityException("Parsing HmacParameters failed: unknown Version " + format.getVersion());
            } else {
                HmacParametersBuilder parametersBuilder = HmacParameters.builder();
                // Here the key size comes from the stored field, while parseKey derives it from
                // the actual key length.
                parametersBuilder.keySize = format.getKeySize();
                parametersBuilder.hashType = format.getParams().getHash();
                parametersBuilder.variant = HmacProtoUtil.fromVariantProto(keyTemplate.getOutputPrefixType());
                // The tag size is taken from the params; the variant comes from the template's
                // output prefix type.
                parametersBuilder.tagSize = format.getParams().getTagSize();
                return parametersBuilder.build();
            }
        } else {
            // A mismatched type URL is reported as an illegal argument rather than a
            // GeneralSecurityException.
            ActionFactory.throwIllegalArgument(keyTemplate.getTypeUrl(), "Wrong type URL in call to HmacProtoSerialization.parseParameters: ");
        }
        return null;
    }

    /**
     * Rebuilds an HmacKey from its protobuf serialization: the type URL is checked, then the key
     * is parsed with an empty extension registry, the version is checked, and the parameters and
     * the key are built.
     */
    @Override
    public SerializedKey parseKey(ProtoKeySerialization key, KeyTemplate template) throws GeneralSecurityException {
        if (key.typeUrl.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            try {
                HmacKeyProto keyProto = HmacKeyProto.parseFrom(key.value, ExtensionRegistry.getEmptyRegistry());
                if (keyProto.getVersion() != 0) {
                    // This GeneralSecurityException is not caught below, so a bad version keeps
                    // its own message.
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                } else {
                    HmacParametersBuilder parametersBuilder = HmacParameters.builder();
                    // The key size is the length of the stored key bytes, e.g. a 32-byte key value
                    // gives keySize 32, so it always matches the bytes that follow.
                    parametersBuilder.keySize = keyProto.getKeyValue().size();
                    parametersBuilder.hashType = keyProto.getParams().getHash();
                    parametersBuilder.variant = HmacProtoUtil.fromVariantProto(key.outputPrefixType);
                    parametersBuilder.tagSize = keyProto.getParams().getTagSize();
                    HmacParameters parameters = parametersBuilder.build();
                    HmacKeyBuilder keyBuilder = HmacKey.builder();
                    keyBuilder.parameters = parameters;
                    // Copying the key bytes into SecretBytes again needs the access value from the
                    // template.
                    keyBuilder.keyBytes = SecretBytes.copyFrom(keyProto.getKeyValue().toByteArray(), KeyTemplate.requireAccess(template));
                    keyBuilder.idRequirement = key.idRequirement;
                    return keyBuilder.build();
                }
            } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
                // Protobuf parse errors and any IllegalArgumentException from the builders in the
                // try block both end in this single generic failure.
                CryptoErrors.throwGeneralSecurity("Parsing HmacKey failed");
            }
        } else {
            CryptoErrors.throwIllegalArgument("Wrong type URL in call to HmacProtoSerialization.parseKey");
        }
        return null;
    }

    /**
     * Treats the input as a Context: index 0 and 1 each pick their own registrar helper, and every
     * other index uses the third; a non-Context input fails the cast.
     */
    @Override
    public String extract(Object input) {
        int index = this.index;
        Context context = (Context) input;
        switch (index) {
            case 0:
                return FirebaseCommonRegistrar.b(context);
            case 1:
                return FirebaseCommonRegistrar.d(context);
            default:
                return FirebaseCommonRegistrar.a(context);
        }
    }

    /**
     * Wraps the key in an HmacPrimitive; any throwable from its constructor, checked ones
     * included, is rethrown unchanged through sneakyThrow.
     */
    @Override
    public Object getPrimitive(SerializedKey serializedKey) {
        try {
            return new HmacPrimitive((HmacKey) serializedKey);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Ignores the index and returns whatever the Glide calculator helper gives.
     */
    @Override
    public Object get() {
        return GlideBitmapFactory.GainmapDecoderWorkaroundStateCalculator.a();
    }

    /**
     * Index 21 and 22 choose their own InstrumentManager helpers, and any other index, including
     * the ones used for extract or then, goes to the third.
     */
    @Override
    public void onCompleted(boolean enabled) {
        switch (index) {
            case 21:
                InstrumentManager.b(enabled);
                return;
            case 22:
                InstrumentManager.a(enabled);
                return;
            default:
                InstrumentManager.c(enabled);
                return;
        }
    }

    /**
     * Passes every failure to the Crashlytics helper regardless of the index.
     */
    @Override
    public void onFailure(Exception e) {
        FirebaseCrashlytics.a(e);
    }

    /**
     * Index 5 expects a ConfigContainer; index 4 and every other index expect a FetchResponse, so
     * a result of the wrong type fails with ClassCastException.
     */
    @Override
    public Task then(Object result) {
        switch (index) {
            case 4:
                return FirebaseRemoteConfig.g((ConfigFetchHandler.FetchResponse) result);
            case 5:
                return FirebaseRemoteConfig.d((ConfigContainer) result);
            default:
                return FirebaseRemoteConfig.f((ConfigFetchHandler.FetchResponse) result);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable t) throws E {
        // E is inferred as RuntimeException at call sites and the cast is erased, so the original
        // throwable escapes unchanged; the RuntimeException return type lets callers write throw
        // sneakyThrow(e) so the compiler treats the branch as ended.
        throw (E) t;
    }
}
