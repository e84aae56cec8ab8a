/*
 * Binary envelope laid out as signature bytes, a version byte of 1 and a JSON body written by
 * Jackson. One constructor encodes a message into that layout, and the other wraps received bytes,
 * which decode() checks and parses back into a message.
 */
package unnamed;

import codec.envelope.errors.InvalidSignatureException;
import codec.envelope.errors.PayloadTooShortException;
import codec.envelope.errors.UnsupportedVersionException;
import com.telnetro.readingsystem.exception.TelnetroException;
import com.fasterxml.jackson.module.kotlin.ExtensionsKt;

import java.io.IOException;

public final class EncodedEnvelope {
    public final byte[] payload;

    public EncodedEnvelope(EnvelopeMessage envelope) throws TelnetroException {
        byte[] plus = ArrayUtils.plus(new byte[0], "".getBytes(CharsetConstants.UTF_8));
        byte[] plus2 = ArrayUtils.plus(plus, (byte) 1);
        try {
            byte[] encoded = ExtensionsKt.jacksonObjectMapper().writeValueAsBytes(envelope);
            this.payload = ArrayUtils.plus(plus2, encoded);
        } catch (Exception unused) {
            throw new TelnetroException("Unexpected encoding error", null, null, null, null, 30, null);
        }
    }

    public EncodedEnvelope(byte[] bArr) {
        this.payload = bArr;
    }

    public final EnvelopeMessage decode() throws PayloadTooShortException, InvalidSignatureException, UnsupportedVersionException, IOException {
        byte[] bArr = this.payload;
        // At least six bytes are needed: four signature bytes, one version byte and a non-empty
        // body. For example, a 5-byte payload is rejected here.
        if (bArr.length <= 5) {
            throw new PayloadTooShortException();
        }
        byte[] signatureBytes = ArrayUtils.copyOfRange(bArr, 0, 4);
        if (!Intrinsics.areEqual(new String(signatureBytes, CharsetConstants.UTF_8), "")) {
            throw new InvalidSignatureException();
        }
        if (this.payload[4] != 1) {
            throw new UnsupportedVersionException();
        }
        byte[] body = ArrayUtils.copyOfRange(this.payload, 5, bArr.length);
        return (EnvelopeMessage) ExtensionsKt.jacksonObjectMapper().readValue(body, new EnvelopeTypeReference());
    }
}
