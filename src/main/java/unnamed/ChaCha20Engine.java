/*
 * Builds the 16-word ChaCha20 input block: the constants from ac1.a, then eight words copied from
 * field a, the block counter in word 12 and the three nonce words in words 13 to 15. Nonces of any
 * other length are rejected with a message giving their bit length.
 */
package unnamed;

import java.security.InvalidKeyException;

public class ChaCha20Engine extends xf5 {
   public ChaCha20Engine(byte[] key, int initialCounter) throws InvalidKeyException {
      super(key, initialCounter);
   }

   @Override
   public final int[] b(int counter, int[] nonce) {
      if(nonce.length == 3) {
         int[] state = new int[16];
         int[] constants = ac1.a;
         System.arraycopy(constants, 0, state, 0, constants.length);
         // ac1.a must hold 4 words, so the key fills words 4 to 11 and stops before the counter in
         // word 12.
         int keyOffset = constants.length;
         System.arraycopy(this.a, 0, state, keyOffset, 8);
         state[12] = counter;
         System.arraycopy(nonce, 0, state, 13, nonce.length);
         return state;
      } else {
         // Any nonce other than 3 ints is rejected; e.g. a 2-int nonce is reported as 64 bits.
         Object[] formatArgs = new Object[1];
         int nonceBits = nonce.length * 32;
         Integer boxedBits = Integer.valueOf(nonceBits);
         formatArgs[0] = boxedBits;
         MultiTargetDispatcher.throwIllegalArgumentFormatted("ChaCha20 uses 96-bit nonces, but got a %d-bit nonce", formatArgs);
         return null;
      }
   }

   @Override
   public final int c() {
      // 12 is the byte length of the three-int nonce that b accepts.
      return 12;
   }
}
