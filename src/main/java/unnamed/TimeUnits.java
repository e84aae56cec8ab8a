package unnamed;

public abstract class TimeUnits {
    // -1 is passed through unchanged
    public static int millisToSeconds(int i) {
        if (i == -1) {
            return -1;
        }
        // Integer division truncates toward zero: 1999 gives 1, and -1500 gives -1.
        return i / 1000;
    }
}
