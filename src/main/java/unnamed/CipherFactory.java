/*
 * Obtains a Cipher for a transformation, asking the given provider when one is passed and using
 * the default provider lookup when provider is null.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public class CipherFactory implements CipherFactory2 {
    @Override
    public Cipher createCipher(String transformation, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return (provider == null) ? Cipher.getInstance(transformation) : Cipher.getInstance(transformation, provider);
    }
}
