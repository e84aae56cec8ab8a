/*
 * Enum with two constants, one for output completion and one for all inputs processed.
 */
package unnamed;

public enum CombinerState {
    OUTPUT_FUTURE_DONE,
    ALL_INPUT_FUTURES_PROCESSED;

    private CombinerState() {
    }
}
