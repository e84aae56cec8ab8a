/*
 * AES-GCM AEAD that puts a fresh random 12-byte nonce in front of each ciphertext. Decrypt reads
 * the nonce back from the first 12 bytes.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class NonceAeadCipher implements AeadCipher {
    public final AesGcmAead cipher;

    public NonceAeadCipher(byte[] bArr) throws GeneralSecurityException {
        this.cipher = new AesGcmAead(bArr);
    }

    @Override
    public final byte[] encrypt(byte[] bArr, byte[] bArr2) {
        // The 28 extra bytes are 12 for the nonce plus 16 for the GCM tag. A 10-byte plaintext
        // gives 38 bytes.
        ByteBuffer allocate = ByteBuffer.allocate(bArr.length + 28);
        byte[] randBytes = RandomBytes.randBytes(12);
        allocate.put(randBytes);
        this.cipher.encrypt(allocate, randBytes, bArr, bArr2);
        return allocate.array();
    }

    @Override
    public final byte[] decrypt(byte[] bArr, byte[] bArr2) {
        // Input shorter than nonce plus tag cannot be valid, so it is reported before any
        // decryption is tried.
        if (bArr.length >= 28) {
            return this.cipher.decrypt(ByteBuffer.wrap(bArr, 12, bArr.length - 12), Arrays.copyOf(bArr, 12), bArr2);
        }
        ErrorReporter.fail("ciphertext too short");
        return null;
    }
}
