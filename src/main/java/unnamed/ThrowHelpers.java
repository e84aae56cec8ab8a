/*
 * Collects static helpers that each build one exception and throw it, so callers can throw with a
 * single call; it also implements several callback interfaces. The encoders and decoders convert
 * Tink XChaCha20-Poly1305 keys and parameters to and from their proto forms under one type URL.
 * apply forwards to WorkSpec.a and onComplete forwards to requireReviewResult. Checked exceptions
 * leave through sneakyThrow, so the helpers need no throws clause.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

import com.torberio.scoop.presentation.uikit.extension.ViewExtensionKt;
import com.google.common.base.VerifyException;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.KotlinNothingValueException;
import kotlin.NoWhenBranchMatchedException;

import net.lingala.zip4j.exception.ZipException;

public final class ThrowHelpers implements ProtoKeyEncoder, PagingState2, ProtoKeyDecoder, ProtoParametersEncoder, ProtoParametersDecoder, TaskCompleteListener {
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwNothingValue() {
        throw new KotlinNothingValueException();
    }

    /**
     * Casts the int to char for the message, so (65, 3) reads "Failed writing A at index 3".
     */
    public static void throwWriteFailure(int character, int index) {
        String message = "Failed writing " + (char) character + " at index " + index;
        throw new ArrayIndexOutOfBoundsException(message);
    }

    /**
     * Same message as throwWriteFailure, but with a long index.
     */
    public static void throwWriteFailureLong(int character, long index) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + ((char) character) + " at index " + index);
    }

    /**
     * Appends value to the caller's builder, which stays modified, and uses the whole builder text
     * as the message.
     */
    public static void throwIllegalArgumentWithInt(int value, StringBuilder builder) {
        builder.append(value);
        String message = builder.toString();
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * Joins the three values after "Thread " with no separators.
     */
    public static void throwThreadAssertion(Object first, Object second, Object third) {
        String message = "Thread " + first + second + third;
        throw new AssertionError(message);
    }

    public static void throwIllegalStateWithValue(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message);
    }

    /**
     * The message order is prefix, first, second, then number, which differs from the parameter
     * order.
     */
    public static void throwIllegalArgumentWithValues(Object first, String prefix, int number, Object second) {
        String message = new StringBuilder(prefix).append(first).append(second).append(number).toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * The message is the prefix followed by the four values in parameter order.
     */
    public static void throwIllegalStateWithValues(Object first, String prefix, Object second, Object third, Object fourth) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString();
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgumentWithObject(Object value, StringBuilder builder) {
        builder.append(value);
        String message = builder.toString();
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * GeneralSecurityException is checked; routing it through sneakyThrow throws the same object
     * without a throws clause.
     */
    public static void throwGeneralSecurity(String message) {
        try {
            throw new GeneralSecurityException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIllegalArgumentWithParts(String prefix, Object first, Object second, Object third) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).toString());
    }

    /**
     * A format that does not fit args throws from String.format before the
     * ArrayIndexOutOfBoundsException is built.
     */
    public static void throwIndexOutOfBoundsFormatted(String format, Object[] args) {
        String message = String.format(format, args);
        throw new ArrayIndexOutOfBoundsException(message);
    }

    public static void throwIllegalArgumentWithPair(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalStateCause(Throwable cause) {
        throw new IllegalStateException(cause);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwVerify(String message) {
        throw new VerifyException(message);
    }

    public static void throwRuntime(Throwable cause) {
        throw new RuntimeException(cause);
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    /**
     * The checked ZipException escapes undeclared through sneakyThrow, as in throwGeneralSecurity.
     */
    public static void throwZip(String message) {
        try {
            throw new ZipException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwNoWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }

    /**
     * The checked IOException escapes undeclared the same way.
     */
    public static void throwIo(String message) {
        try {
            throw new IOException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwNoSuchElementWithMessage(String message) {
        throw new NoSuchElementException(message);
    }

    @Override
    public Key2 encodeKey(IntegerSource key, KeyAccess access) throws GeneralSecurityException {
        ChaChaKey chaChaKey = (ChaChaKey) key;
        com.google.crypto.tink.shaded.protobuf.p builder = ChaChaKeyProto.newBuilder();
        ByteSequence keyValue = ByteSequence.copyFrom(chaChaKey.keyBytes.toByteArray(KeyAccess.requireAccess(access)));
        builder.h();
        ((ChaChaKeyProto) builder.b).setKeyValue(keyValue);
        return Key2.create("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key", ((ChaChaKeyProto) builder.e()).f(), KeyMaterialKind.SYMMETRIC, XChaCha20Poly1305Registry.variantToPrefixType(chaChaKey.parameters.variant), chaChaKey.idRequirement);
    }

    @Override
    public Object apply(Object value) {
        return WorkSpec.a((List) value);
    }

    @Override
    public ParametersSerialization encodeParameters(KeyParameters parameters) {
        ChaChaParameters chaChaParameters = (ChaChaParameters) parameters;
        KeyTemplateProtoBuilder templateBuilder = KeyTemplateProto.newBuilder();
        templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
        templateBuilder.setValue(VersionMessage.getDefaultInstance().f());
        templateBuilder.setOutputPrefixType(XChaCha20Poly1305Registry.variantToPrefixType(chaChaParameters.variant));
        return ParametersSerialization.create((KeyTemplateProto) templateBuilder.e());
    }

    @Override
    public KeyParameters decodeParameters(SerializedForm serialization) throws GeneralSecurityException {
        KeyTemplateProto template = ((ParametersSerialization) serialization).keyTemplate;
        if (!template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
            ActionFactory.fail(template.getTypeUrl(), "Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters: ");
            return null;
        }
        try {
            VersionMessage.parseFrom(template.getValue(), ExtensionLookup.getEmptyRegistry());
        } catch (InvalidProtocolBufferException e) {
            // Keeps the parse error as the cause.
            throw new GeneralSecurityException("Parsing XChaCha20Poly1305Parameters failed: ", e);
        }
        return ChaChaParameters.create(XChaCha20Poly1305Registry.prefixTypeToVariant(template.getOutputPrefixType()));
    }

    @Override
    public IntegerSource decodeKey(Key2 serialization, KeyAccess access) throws GeneralSecurityException {
        // A key with another type URL throws IllegalArgumentException; a matching key must parse
        // and have version 0, otherwise GeneralSecurityException is thrown.
        if (serialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
            try {
                ChaChaKeyProto keyProto = ChaChaKeyProto.parseFrom(serialization.value, ExtensionLookup.getEmptyRegistry());
                if (keyProto.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                return ChaChaKey.create(XChaCha20Poly1305Registry.prefixTypeToVariant(serialization.outputPrefixType), SecretKeyBytes.copyFrom(keyProto.getKeyValue().toByteArray(), KeyAccess.requireAccess(access)), serialization.idRequirement);
            } catch (InvalidProtocolBufferException e) {
                // Unlike the parameters path, the parse error is not kept as the cause; the return
                // below is never reached because the helper always throws.
                throwGeneralSecurity("Parsing XChaCha20Poly1305Key failed");
                return null;
            }
        }
        throwIllegalArgument("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
        return null;
    }

    @Override
    public void onComplete(Task2 task) {
        // Passes the completed task to requireReviewResult.
        ViewExtensionKt.requireReviewResult(task);
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original exception propagates;
        // callers write throw sneakyThrow(x) only so the compiler sees the path end.
        throw (T) thrown;
    }
}
