/*
 * Enumerates three repeat modes: NONE, SINGLE and CONTINUOUS.
 */
package unnamed;

public enum RepeatMode {
    NONE, SINGLE, CONTINUOUS
}
