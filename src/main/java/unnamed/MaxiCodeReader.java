/*
 * Decodes a MaxiCode symbol from an image in which the symbol fills the area of dark pixels
 * without rotation. It finds the bounding box of set pixels, samples a 30 by 33 module grid inside
 * it, packs the grid into 144 six-bit codewords, corrects errors, and turns the data into text.
 * The low four bits of the first codeword hold the mode. The mode chooses the error-correction
 * layout and how the text is read. Modes 2 and 3 put a postal code and two three-digit fields
 * before the text, while modes 4 and 5 read plain text. No result points are reported.
 */
package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;

public final class MaxiCodeReader implements Reader2 {
    public static final ResultPoint[] NO_POINTS;
    public final CodewordCorrector decoder = new CodewordCorrector();

    static {
        // Shared empty array, since the decoder reports no point positions.
        NO_POINTS = new ResultPoint[0];
    }

    @Override
    public final void reset() {
    }

    @Override
    public final DecodeResult2 decode(BinaryBitmap binaryBitmap) throws ChecksumException, FormatException, NotFoundException {
        return decode(binaryBitmap, null);
    }

    @Override
    public final DecodeResult2 decode(BinaryBitmap binaryBitmap, Map map) throws ChecksumException, FormatException, NotFoundException {
        BitMatrix bitMatrix = binaryBitmap.getBlackMatrix();
        // left and top start past the matrix, and right and bottom start at -1, so the first set
        // pixel found moves all four.
        int left = bitMatrix.width;
        int height = bitMatrix.height;
        int right = -1;
        int top = height;
        int bottom = -1;
        // Finds the bounding box of all set modules
        for (int y = 0; y < height; y++) {
            // Scans each row one packed 32-bit word at a time, and a zero word is skipped as
            // having no set pixels.
            for (int x32 = 0; x32 < bitMatrix.rowSize; x32++) {
                int bits = bitMatrix.bits[(y * bitMatrix.rowSize) + x32];
                if (bits != 0) {
                    if (y < top) {
                        top = y;
                    }
                    if (y > bottom) {
                        bottom = y;
                    }
                    // Shifting the word index left by 5 gives the x of the word's bit 0.
                    int x = x32 << 5;
                    if (x < left) {
                        int bit = 0;
                        // Shifting left by 31 - bit keeps only bits 0 to bit, so the loop stops at
                        // the lowest set bit, which is the leftmost pixel. For example, a word of
                        // 0b1000 stops at bit 3.
                        while ((bits << (31 - bit)) == 0) {
                            bit++;
                        }
                        if ((x + bit) < left) {
                            left = x + bit;
                        }
                    }
                    if (x + 31 > right) {
                        int bit = 31;
                        // The shift is nonzero once bit reaches the highest set bit, which is the
                        // rightmost pixel. A word of 0b1000 stops at 3.
                        while ((bits >>> bit) == 0) {
                            bit--;
                        }
                        if ((x + bit) > right) {
                            right = x + bit;
                        }
                    }
                }
            }
        }
        int[] rectangle;
        // When no pixel was set, right stays below left, so the image holds no symbol.
        if (right < left || bottom < top) {
            rectangle = null;
        } else {
            rectangle = new int[]{left, top, (right - left) + 1, (bottom - top) + 1};
        }
        if (rectangle == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        int rectLeft = rectangle[0];
        int rectTop = rectangle[1];
        int rectWidth = rectangle[2];
        int rectHeight = rectangle[3];
        // Samples the 30x33 module grid, odd rows shifted by half a module
        BitMatrix grid = new BitMatrix(30, 33);
        for (int row = 0; row < 33; row++) {
            // Samples each module at its centre: row r maps to (r * h + h / 2) / 33 + top. With h
            // = 99, row 0 samples y 1 and row 1 samples y 4.
            int sampleY = (((row * rectHeight) + (rectHeight / 2)) / 33) + rectTop;
            for (int column = 0; column < 30; column++) {
                // Odd rows shift right by half a module. With a width of 90, column 0 samples x 1
                // on even rows and x 3 on odd rows.
                if (bitMatrix.get((((column * rectWidth) + (rectWidth / 2)) + (((row & 1) * rectWidth) / 2)) / 30 + rectLeft, sampleY)) {
                    grid.set(column, row);
                }
            }
        }
        // Packs the module bits into 6-bit codewords
        byte[] codewords = new byte[144];
        for (int row = 0; row < grid.height; row++) {
            // Each entry gives a module's bit number in the codeword stream, and a negative entry
            // marks a module that carries no data bit.
            int[] bitPositions = ModuleLayout.BIT_POSITIONS[row];
            for (int column = 0; column < grid.width; column++) {
                int bit = bitPositions[column];
                if (bit >= 0 && grid.get(column, row)) {
                    int index = bit / 6;
                    // Bit b lands in codeword b / 6, most significant bit first. For example, bit
                    // 7 sets 1 << 4 in codeword 1.
                    codewords[index] = (byte) ((1 << (5 - (bit % 6))) | codewords[index]);
                }
            }
        }
        // The primary block is corrected first because the mode read next comes from codeword 0.
        this.decoder.correctErrors(codewords, 0, 10, 10, 0);
        int mode = codewords[0] & 15;
        byte[] datawords;
        // Modes 2 to 4 treat the 124 codewords from index 20 on as 84 data and 40 error codewords,
        // corrected in two passes selected by 1 and 2. Mode 5 uses 68 and 56 instead, and any
        // other mode is rejected.
        if (mode == 2 || mode == 3 || mode == 4) {
            this.decoder.correctErrors(codewords, 20, 84, 40, 1);
            this.decoder.correctErrors(codewords, 20, 84, 40, 2);
            datawords = new byte[94];
        } else if (mode != 5) {
            throw FormatException.getFormatInstance();
        } else {
            this.decoder.correctErrors(codewords, 20, 68, 56, 1);
            this.decoder.correctErrors(codewords, 20, 68, 56, 2);
            datawords = new byte[78];
        }
        // Joins the 10 primary data codewords with the secondary data, skipping codewords 10 to
        // 19. This gives 10 + 84 = 94 bytes, or 10 + 68 = 78.
        System.arraycopy(codewords, 0, datawords, 0, 10);
        System.arraycopy(codewords, 20, datawords, 10, datawords.length - 10);
        StringBuilder stringBuilder = new StringBuilder(144);
        if (mode != 2 && mode != 3) {
            if (mode == 4) {
                // Text starts after the mode codeword at index 0. Reading 93 or 77 words runs
                // exactly to the end of the data.
                stringBuilder.append(BitStreamDecoder.readText(1, datawords, 93));
            } else if (mode == 5) {
                stringBuilder.append(BitStreamDecoder.readText(1, datawords, 77));
            }
        } else {
            String postcode;
            if (mode == 2) {
                // The postal code is a number gathered from the listed bit numbers, and its digit
                // count comes from six more bits. It is zero-padded to that count, so 1234 with
                // length 5 becomes "01234".
                int number = BitStreamDecoder.readNumber(datawords, new byte[]{33, 34, 35, 36, 25, 26, 27, 28, 29, 30, 19, 20, 21, 22, 23, 24, 13, 14, 15, 16, 17, 18, 7, 8, 9, 10, 11, 12, 1, 2});
                int length = BitStreamDecoder.readNumber(datawords, new byte[]{39, 40, 41, 42, 31, 32});
                // The padding pattern has only 10 zeros, so a longer count is treated as malformed
                // data.
                if (length > 10) {
                    throw FormatException.getFormatInstance();
                }
                String pattern = "0000000000".substring(0, length);
                postcode = new DecimalFormat(pattern).format((long) number);
            } else {
                // Mode 3 holds six characters, each a 6-bit index into the first charset.
                String[] charsets = BitStreamDecoder.CHARSETS;
                postcode = String.valueOf(new char[]{charsets[0].charAt(BitStreamDecoder.readNumber(datawords, new byte[]{39, 40, 41, 42, 31, 32})), charsets[0].charAt(BitStreamDecoder.readNumber(datawords, new byte[]{33, 34, 35, 36, 25, 26})), charsets[0].charAt(BitStreamDecoder.readNumber(datawords, new byte[]{27, 28, 29, 30, 19, 20})), charsets[0].charAt(BitStreamDecoder.readNumber(datawords, new byte[]{21, 22, 23, 24, 13, 14})), charsets[0].charAt(BitStreamDecoder.readNumber(datawords, new byte[]{15, 16, 17, 18, 7, 8})), charsets[0].charAt(BitStreamDecoder.readNumber(datawords, new byte[]{9, 10, 11, 12, 1, 2}))});
            }
            NumberFormat decimalFormat = new DecimalFormat("000");
            // Both fields are padded to three digits, so 840 and 1 become "840" and "001".
            String format = decimalFormat.format((long) BitStreamDecoder.readNumber(datawords, new byte[]{53, 54, 43, 44, 45, 46, 47, 48, 37, 38}));
            String format2 = decimalFormat.format((long) BitStreamDecoder.readNumber(datawords, new byte[]{55, 56, 57, 58, 59, 60, 49, 50, 51, 52}));
            // Reads the secondary message, which starts at data word 10.
            stringBuilder.append(BitStreamDecoder.readText(10, datawords, 84));
            // When the text begins with the 7-character header "[)>" RS "01" GS, the fields are
            // inserted at index 9, after the header and the two characters that follow it.
            // Otherwise they go at the front of the text.
            if (stringBuilder.toString().startsWith("[)>\u001e01\u001d")) {
                stringBuilder.insert(9, (postcode + '\u001d') + format + '\u001d' + format2 + '\u001d');
            } else {
                stringBuilder.insert(0, (postcode + '\u001d') + format + '\u001d' + format2 + '\u001d');
            }
        }
        String text = stringBuilder.toString();
        String modeText = String.valueOf(mode);
        DecodedData decodedData = new DecodedData(datawords, text, null, modeText);
        ResultPoint[] points = NO_POINTS;
        BarcodeType barcodeType = BarcodeType.MAXICODE;
        DecodeResult2 result = new DecodeResult2(decodedData.text, decodedData.rawBytes, points, barcodeType);
        String ecLevel = decodedData.ecLevel;
        // The error correction level is added to the metadata only when the decoded data carries
        // one.
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataKey.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }
}
