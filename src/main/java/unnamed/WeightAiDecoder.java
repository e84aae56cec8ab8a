/*
 * Decodes a fixed 60-bit payload into a compressed GTIN followed by a 15-bit value read from bit
 * 45. The value is labeled with a prefix chosen by kind. writeDigits and digitCount supply the
 * prefix and the digits that are kept for a given value.
 */
package unnamed;

import com.google.zxing.NotFoundException;

public final class WeightAiDecoder extends NumberFormatter {
    // 0 writes the (3103) prefix, any other value the (3202)/(3203) prefixes
    public final int kind;

    public WeightAiDecoder(int i, BitSource bitSource) {
        super(bitSource);
        this.kind = i;
    }

    @Override
    public final String decodeInformation() throws NotFoundException {
        // A payload of any other size is rejected with NotFoundException.
        if (information.size != 60) {
            throw NotFoundException.getNotFoundInstance();
        }
        StringBuilder stringBuilder = new StringBuilder();
        appendCompressedGtin(5, stringBuilder);
        appendPadded(stringBuilder, 45, 15);
        return stringBuilder.toString();
    }

    @Override
    public final void writeDigits(int i, StringBuilder stringBuilder) {
        switch (this.kind) {
            case 0:
                stringBuilder.append("(3103)");
                return;
            default:
                if (i < 10000) {
                    stringBuilder.append("(3202)");
                    return;
                }
                stringBuilder.append("(3203)");
                return;
        }
    }

    @Override
    public final int digitCount(int i) {
        switch (this.kind) {
            case 0:
                return i;
            default:
                // For kinds other than 0, values below 10000 are kept as they are, while 10000 and
                // above lose 10000, e.g. 12345 becomes 2345; this split matches the prefix choice
                // in writeDigits.
                return i < 10000 ? i : i - 10000;
        }
    }
}
