/*
 * The XChaCha20 variant of the ChaCha cipher base. It accepts a 24-byte nonce, given as six ints.
 * First it derives a subkey from the key and the first four nonce words. It then builds the
 * regular ChaCha state from that subkey, the counter and the last two nonce words.
 */
package unnamed;

import java.security.InvalidKeyException;
import java.util.Arrays;

public class XChaCha20Cipher extends ChaChaCipherBase {
    public static final int NONCE_SIZE_IN_BYTES = 24;

    public XChaCha20Cipher(byte[] key, int initialCounter) throws InvalidKeyException {
        super(key, initialCounter);
    }

    @Override  // unnamed.ChaChaCipherBase
    public final int[] createInitialState(int counter, int[] nonce) {
        // Six 32-bit words make 192 bits, matching the 24 bytes reported by getNonceSizeInBytes.
        if(nonce.length == 6) {
            int[] state = new int[16];
            int[] subKeyState = new int[16];
            // Derive a subkey from the key and the first 16 nonce bytes
            System.arraycopy(ChaChaConstants.STATE_CONSTANTS, 0, subKeyState, 0, ChaChaConstants.STATE_CONSTANTS.length);
            // Eight key words, 256 bits, follow the four constant words in slots 4–11.
            System.arraycopy(this.key, 0, subKeyState, ChaChaConstants.STATE_CONSTANTS.length, 8);
            subKeyState[12] = nonce[0];
            subKeyState[13] = nonce[1];
            subKeyState[14] = nonce[2];
            subKeyState[15] = nonce[3];
            ChaChaConstants.shuffleState(subKeyState);
            // After the shuffle, words 0–3 and 12–15 form the subkey. Moving 12–15 into 4–7 lets
            // copyOf take all eight words as one run.
            subKeyState[4] = subKeyState[12];
            subKeyState[5] = subKeyState[13];
            subKeyState[6] = subKeyState[14];
            subKeyState[7] = subKeyState[15];
            int[] subKey = Arrays.copyOf(subKeyState, 8);
            System.arraycopy(ChaChaConstants.STATE_CONSTANTS, 0, state, 0, ChaChaConstants.STATE_CONSTANTS.length);
            System.arraycopy(subKey, 0, state, ChaChaConstants.STATE_CONSTANTS.length, 8);
            state[12] = counter;
            // Word 13 is zero, so the counter occupies only word 12, and the two remaining nonce
            // words take 14 and 15.
            state[13] = 0;
            state[14] = nonce[4];
            state[15] = nonce[5];
            return state;
        }
        // The message reports the nonce in bits: a 3-int nonce shows as 96 bits. The null return
        // is reached only if the formatter returns instead of throwing.
        MultiTargetDispatcher.throwIllegalArgumentFormatted("XChaCha20 uses 192-bit nonces, but got a %d-bit nonce", new Object[]{nonce.length * 0x20});
        return null;
    }

    @Override  // unnamed.ChaChaCipherBase
    public final int getNonceSizeInBytes() {
        return 24;
    }
}
