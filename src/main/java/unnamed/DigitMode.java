/*
 * Four constants naming how digits are handled; no behavior is attached to them.
 */
package unnamed;

public enum DigitMode {
    UNCODABLE,
    ONE_DIGIT,
    TWO_DIGITS,
    FNC_1
}
