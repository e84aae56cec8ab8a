/*
 * Declares three modes, PASS_THROUGH, DISCARD_AFTER_NEXT_SAMPLE_METADATA and DISCARDING, with no
 * fields or behavior.
 */
package unnamed;

public enum SampleDiscardMode {
    PASS_THROUGH,
    DISCARD_AFTER_NEXT_SAMPLE_METADATA,
    DISCARDING
}
