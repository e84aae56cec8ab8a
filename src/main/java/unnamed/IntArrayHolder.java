/*
 * Declares a $stable value of 8 and a constructor taking an int array and four ints.
 */
package unnamed;

public final class IntArrayHolder {
    public static final int $stable = 8;

    public IntArrayHolder(int[] values, int first, int second, int third, int fourth) {}
}
