/*
 * Packs a key code into a long's upper 32 bits and shifts it back out.
 */
package unnamed;

public abstract class KeyEventUtils
{
    public static final long Key(final int n) {
        return ks5.constructor_impl((long) n << 32);
    }
    
    public static final int getNativeKeyCode_YVgTNJs(final long n) {
        return (int)(n >> 32);
    }
}
