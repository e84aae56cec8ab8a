/*
 * Decoder base that reads a bit field, lets a subclass write its digits, and then appends a second
 * derived value padded to six digits.
 */
package unnamed;

public abstract class NumberFormatter extends FieldDecoder {
    public abstract int digitCount(int i);

    public NumberFormatter(BitSource bitSource) {
        super(bitSource);
    }

    public final void appendPadded(StringBuilder sb, int i, int i2) {
        int bits = MultiPurposeHandler.readBits(i, i2, (BitSource) reader.source);
        writeDigits(bits, sb);
        int value = digitCount(bits);
        // Left-pad the value with zeros up to six digits.
        int i3 = 100000;
        // The divisor runs through 100000, 10000, 1000, 100 and 10. For 42 the first four
        // quotients are 0, giving "000042"; a value of 0 gives "000000".
        for (int i4 = 0; i4 < 5; i4++) {
            if (value / i3 == 0) {
                sb.append('0');
            }
            i3 /= 10;
        }
        sb.append(value);
    }

    public abstract void writeDigits(int i, StringBuilder sb);
}
