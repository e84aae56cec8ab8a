/*
 * Static helpers that compact text, bytes and digit strings into base-900 code values, each
 * appended as a char to a StringBuilder. Text compaction tracks a submode, returns the submode it
 * ends in, and takes it back on the next call. Byte compaction packs six bytes into five values.
 * Numeric compaction converts up to 44 digits at a time through BigInteger. Each reverse table
 * maps a char below 128 to its index in the matching forward table, or to -1.
 */
package unnamed;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public abstract class TextCompaction {
    public static final byte[] lowerReverse;
    public static final Charset latin1Charset = StandardCharsets.ISO_8859_1;
    public static final byte[] lowerTable;
    public static final byte[] upperReverse;
    public static final byte[] upperTable;

    static {
        upperTable = new byte[0];
        lowerTable = new byte[0];
        upperReverse = new byte[128];
        lowerReverse = new byte[128];
        // Every slot starts at -1, and only positive table bytes overwrite a slot, so zero entries
        // are never mapped back.
        Arrays.fill(upperReverse, (byte) -1);
        for (int i = 0; i < upperTable.length; i++) {
            byte b = upperTable[i];
            if (b > 0) {
                upperReverse[b] = (byte) i;
            }
        }
        Arrays.fill(lowerReverse, (byte) -1);
        for (int i = 0; i < lowerTable.length; i++) {
            byte b = lowerTable[i];
            if (b > 0) {
                lowerReverse[b] = (byte) i;
            }
        }
    }

    /**
     * Appends a lead value, then base-900 values for each full six-byte group, then one value per
     * leftover byte.
     */
    public static void appendByteCompaction(int count, int mode, StringBuilder sb, byte[] bytes) {
        int idx = 0;
        // The lead value depends on count and mode. A lone byte in mode 0 gets 913, whole
        // multiples of 6 get 924, and every other length gets 901. For example, count 7 gives 901.
        if (count == 1 && mode == 0) {
            sb.append((char) 913);
        } else if (count % 6 == 0) {
            sb.append((char) 924);
        } else {
            sb.append((char) 901);
        }
        if (count >= 6) {
            char[] chars = new char[5];
            // Each six-byte group is read as a 48-bit big-endian number and written as five
            // base-900 digits, most significant first. Since 900^5 exceeds 2^48, five digits
            // always suffice.
            while (count - idx >= 6) {
                long t = 0;
                for (int i = 0; i < 6; i++) {
                    // The & 255 keeps each byte unsigned. Without it, a negative byte would
                    // sign-extend and corrupt t.
                    t = (t << 8) + (bytes[idx + i] & 255);
                }
                for (int i = 0; i < 5; i++) {
                    chars[i] = (char) (t % 900);
                    t /= 900;
                }
                for (int i = 4; i >= 0; i--) {
                    sb.append(chars[i]);
                }
                idx += 6;
            }
        }
        // Leftover bytes are appended raw: count mod 6 of them, or all of them when count is below
        // 6. For example, count 8 gives one five-value group plus 2 raw values.
        while (idx < count) {
            sb.append((char) (bytes[idx] & 255));
            idx++;
        }
    }

    /**
     * Converts the digits msg[start, start+count) to base-900 values in chunks of at most 44
     * digits, each chunk encoded on its own.
     */
    public static void appendNumericCompaction(int start, int count, String msg, StringBuilder sb) {
        int idx = 0;
        StringBuilder tmp = new StringBuilder((count / 3) + 1);
        BigInteger num900 = BigInteger.valueOf(900);
        BigInteger num0 = BigInteger.valueOf(0);
        while (idx < count) {
            tmp.setLength(0);
            int len = Math.min(44, count - idx);
            StringBuilder part = new StringBuilder();
            // A leading 1 is prepended so the chunk's leading zeros survive the BigInteger
            // conversion.
            part.append("1");
            int partStart = start + idx;
            part.append(msg.substring(partStart, partStart + len));
            BigInteger bigInteger = new BigInteger(part.toString());
            // The do-while emits at least one value. Digits come out least significant first, so
            // tmp is reversed below. Example: chunk "1000" becomes 11000 = 12*900 + 200, which
            // gives 12 then 200.
            do {
                tmp.append((char) bigInteger.mod(num900).intValue());
                bigInteger = bigInteger.divide(num900);
            } while (!bigInteger.equals(num0));
            for (int i = tmp.length() - 1; i >= 0; i--) {
                sb.append(tmp.charAt(i));
            }
            idx += len;
        }
    }

    /**
     * Encodes count chars from start as values 0 to 29, switching submodes with the values 25 to
     * 29, then packs the values in pairs into sb. It returns the submode it ended in.
     */
    public static int encodeTextCompaction(String msg, int start, int count, StringBuilder sb, int submode) {
        StringBuilder tmp = new StringBuilder(count);
        int idx = 0;
        // submode: 0 upper case, 1 lower case, 2 upperReverse table, 3 lowerReverse table
        while (true) {
            int pos = start + idx;
            char ch = msg.charAt(pos);
            // A branch that changes submode appends its switch value and continues without
            // advancing idx, so the same char is looked at again under the new submode.
            if (submode != 0) {
                if (submode != 1) {
                    if (submode != 2) {
                        // In submode 3, a char missing from lowerReverse appends 29 and returns to
                        // submode 0.
                        if (lowerReverse[ch] == -1) {
                            tmp.append((char) 29);
                            submode = 0;
                            continue;
                        }
                        tmp.append((char) lowerReverse[ch]);
                    } else if (upperReverse[ch] != -1) {
                        tmp.append((char) upperReverse[ch]);
                    } else {
                        // In submode 2, a letter or space latches back to submode 0 or 1.
                        if (isUpperOrSpace(ch)) {
                            tmp.append((char) 28);
                            submode = 0;
                            continue;
                        }
                        if (isLowerOrSpace(ch)) {
                            tmp.append((char) 27);
                            submode = 1;
                            continue;
                        }
                        // The code latches to submode 3 only when the next char also appears in
                        // lowerReverse. Otherwise the char gets a one-off 29 shift and the submode
                        // stays 2.
                        if (pos + 1 < count && lowerReverse[msg.charAt(pos + 1)] != -1) {
                            tmp.append((char) 25);
                            submode = 3;
                            continue;
                        }
                        tmp.append((char) 29);
                        tmp.append((char) lowerReverse[ch]);
                    }
                } else if (isLowerOrSpace(ch)) {
                    // In submode 1, a space is 26 and a to z map to 0 to 25.
                    if (ch == ' ') {
                        tmp.append((char) 26);
                    } else {
                        tmp.append((char) (ch - 'a'));
                    }
                } else if (isUpperOrSpace(ch)) {
                    // An uppercase letter inside submode 1 gets a one-char 27 shift and does not
                    // leave submode 1. In submode 0, the same value 27 latches to submode 1.
                    tmp.append((char) 27);
                    tmp.append((char) (ch - 'A'));
                } else if (upperReverse[ch] != -1) {
                    tmp.append((char) 28);
                    submode = 2;
                    continue;
                } else {
                    // A char outside both letter classes and upperReverse gets 29 plus its
                    // lowerReverse value, and the submode does not change.
                    tmp.append((char) 29);
                    tmp.append((char) lowerReverse[ch]);
                }
            } else if (isUpperOrSpace(ch)) {
                if (ch == ' ') {
                    tmp.append((char) 26);
                } else {
                    tmp.append((char) (ch - 'A'));
                }
            } else if (isLowerOrSpace(ch)) {
                tmp.append((char) 27);
                submode = 1;
                continue;
            } else if (upperReverse[ch] != -1) {
                tmp.append((char) 28);
                submode = 2;
                continue;
            } else {
                tmp.append((char) 29);
                tmp.append((char) lowerReverse[ch]);
            }
            idx++;
            // The loop consumes exactly count chars. The first char is read before this check, so
            // count must be at least 1.
            if (idx >= count) {
                break;
            }
        }
        int length = tmp.length();
        char c = 0;
        // Values are paired as first*30 + second into one output char. For example, 7 then 4 gives
        // 214.
        for (int i = 0; i < length; i++) {
            if (i % 2 != 0) {
                c = (char) (((char) (c * 30)) + tmp.charAt(i));
                sb.append(c);
            } else {
                c = tmp.charAt(i);
            }
        }
        // An odd final value is padded with 29 as its second half. For example, a lone 7 gives
        // 7*30 + 29 = 239.
        if (length % 2 != 0) {
            sb.append((char) ((c * 30) + 29));
        }
        return submode;
    }

    /**
     * Space counts as both lower and upper, so neither letter submode needs a switch for it.
     */
    public static boolean isLowerOrSpace(char c) {
        return c == ' ' || (c >= 'a' && c <= 'z');
    }

    public static boolean isUpperOrSpace(char c) {
        return c == ' ' || (c >= 'A' && c <= 'Z');
    }
}
