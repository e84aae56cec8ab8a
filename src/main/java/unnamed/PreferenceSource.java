/*
 * Derives an AES key from the stored password and salt with PBKDF2 (HMAC-SHA1, 10000 iterations,
 * 256-bit output). It then decrypts the Base64 text in CBC mode with a fixed IV and reads the
 * plaintext as UTF-8.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/** Decrypts the licence settings that EncryptedSettingsStore.writeSettings encrypted. */
public final class PreferenceSource {

    /** @return the settings' JSON, or null when they cannot be decrypted */
    public static String decrypt(String encrypted) {
        try {
            // Flag 0 is Base64.DEFAULT, the same decoding used for the salt and the ciphertext.
            IvParameterSpec ivSpec = new IvParameterSpec(Base64.decode(Constants.IV, 0));
            Key key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(Constants.KEY_PASSWORD.toCharArray(),
                    Base64.decode(Constants.KEY_SALT, 0), 10000, 256));
            SecretKeySpec keySpec = new SecretKeySpec(key.getEncoded(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            return new String(cipher.doFinal(Base64.decode(encrypted, 0)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, such as malformed Base64 or a padding mismatch, is reported only as
            // null.
            return null;
        }
    }
}
