/*
 * Converts milliseconds to whole seconds, truncating toward zero; e.g. 1999 gives 1.
 */
package unnamed;

public abstract class TimeUnits {
    // -1 is passed through unchanged
    public static int millisToSeconds(int millis) {
        if (millis == -1) {
            return -1;
        }
        return millis / 1000;
    }
}
