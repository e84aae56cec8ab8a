/*
 * A single static int, starting at zero, read and replaced through two static accessors.
 */
package unnamed;

public abstract class GlobalIndex {
    public static int index = 0;

    public static final int getIndex() {
        return index;
    }

    public static final void setIndex(int value) {
        index = value;
    }
}
