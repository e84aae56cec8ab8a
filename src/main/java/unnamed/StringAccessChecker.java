/*
 * Contract for two boolean checks on a directory given as a string, one for writing and one for
 * reading.
 */
package unnamed;

public interface StringAccessChecker {
    boolean isWritable(String directory);

    boolean isReadable(String directory);
}
