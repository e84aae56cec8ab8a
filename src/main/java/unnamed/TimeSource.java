/*
 * Single-method interface returning a current time in milliseconds as a long.
 */
package unnamed;

public interface TimeSource {
    long currentTimeMillis();
}
