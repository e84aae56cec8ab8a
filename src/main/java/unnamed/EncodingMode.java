/*
 * Names seven encoding modes, from padding and ASCII through Base 256.
 */
package unnamed;

public enum EncodingMode {
    PAD_ENCODE,
    ASCII_ENCODE,
    C40_ENCODE,
    TEXT_ENCODE,
    ANSIX12_ENCODE,
    EDIFACT_ENCODE,
    BASE256_ENCODE
}
