/*
 * Lists six character-set modes, including shifted alpha and punctuation variants.
 */
package unnamed;

public enum CharsetMode {
    ALPHA,
    LOWER,
    MIXED,
    PUNCT,
    ALPHA_SHIFT,
    PUNCT_SHIFT;

    CharsetMode() {
    }
}
