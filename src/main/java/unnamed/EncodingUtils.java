/*
 * Helpers for a text-to-codeword encoder that switches among six modes numbered 0 to 5.
 * encodeHighLevel holds one encoder per mode and lets the current one consume text from a shared
 * cursor until nothing is left. It switches mode whenever an encoder sets the cursor's markIndex,
 * then pads the output to the capacity looked up for its length. lookAheadTest estimates what each
 * mode would cost per character over the remaining text and picks the cheapest, using
 * minimumCostIndex for rounding and ties.
 */
package unnamed;

import java.util.Arrays;

public abstract class EncodingUtils
{
    // Returns the lowest rounded cost; minCounts marks every mode that reaches it.
    public static int minimumCostIndex(final float[] costs, final int[] intCosts, final byte[] minCounts) {
        // The caller's array may hold earlier counts, so it is cleared first; the loop touches
        // only indices 0 to 5, so all three arrays need at least six entries.
        Arrays.fill(minCounts, (byte)0);
        int minValue = Integer.MAX_VALUE;
        for (int n = 0; n < 6; ++n) {
            // Rounding up makes 3.6666668 equal to 4, so it ties with a mode costing exactly 4.
            final int cost = (int)Math.ceil(costs[n]);
            intCosts[n] = cost;
            if (minValue > cost) {
                minValue = cost;
                // A strictly lower cost discards every earlier tie before the current mode is
                // counted.
                Arrays.fill(minCounts, (byte)0);
            }
            if (minValue == cost) {
                ++minCounts[n];
            }
        }
        return minValue;
    }
    
    /**
     * Always throws. The message carries the character and its code as four hex digits,
     * left-padded with zeros, so 0xe9 becomes 00e9. A char never exceeds ffff, so the padding
     * substring length is never negative.
     */
    public static void throwIllegalCharacter(final char c) {
        Object str = Integer.toHexString((int)c);
        final StringBuilder sb = new StringBuilder();
        sb.append("0000".substring(0, 4 - ((String)str).length()));
        sb.append((String)str);
        str = sb.toString();
        final StringBuilder sb2 = new StringBuilder();
        sb2.append(c);
        sb2.append("");
        sb2.append((String)str);
        sb2.append("");
        throw new IllegalArgumentException(sb2.toString());
    }
    
    public static boolean isDigit(final char c) {
        return c >= '0' && c <= '9';
    }
    
    public static boolean isExtendedAscii(final char c) {
        return c >= '\u0080' && c <= '\u00ff';
    }
    
    /**
     * Counts digits from index i up to the first non-digit or the end; an index at or past the end
     * gives 0, and "12a" from 0 gives 2.
     */
    public static int determineConsecutiveDigitCount(final CharSequence charSequence, int i) {
        final int length = charSequence.length();
        int n = 0;
        if (i < length) {
            char current = charSequence.charAt(i);
            while (isDigit(current) && i < length) {
                ++n;
                ++i;
                if (i < length) {
                    current = charSequence.charAt(i);
                }
            }
        }
        return n;
    }
    
    /**
     * lookAheadTest charges these characters its lowest rate in mode 3.
     */
    public static boolean isC40Char(final char c) {
        return c == '\r' || c == '*' || c == '>' || c == ' ' || (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z');
    }
    
    public static String encodeHighLevel(final String s, final slb forceMode, final t03 primaryTable, final t03 secondaryTable) {
        final ComposerEmptyMarker encoder0 = new ComposerEmptyMarker(12);
        final ComposerEmptyMarker encoder1 = new ComposerEmptyMarker(22);
        // i holds the current mode and changes only when an encoder writes a non-negative
        // markIndex.
        int i = 0;
        // An encoder is reached only by its array position, so reordering this array changes which
        // encoder a given markIndex selects.
        final oi3[] encoders = { encoder0, encoder1, new osb(0), new osb(1), new ProxyDispatcher(6), new ComposerEmptyMarker(17) };
        final TextCursor textCursor = new TextCursor(s);
        textCursor.forceMode = forceMode;
        textCursor.primaryTable = primaryTable;
        textCursor.secondaryTable = secondaryTable;
        // When either prefix-and-suffix test passes, its own header codeword is written,
        // suffixLength becomes 2, and seven input characters are skipped before the main loop.
        if (s.startsWith("") && s.endsWith("")) {
            textCursor.appendChar('\u00ec');
            textCursor.suffixLength = 2;
            textCursor.position += 7;
        }
        else if (s.startsWith("") && s.endsWith("")) {
            textCursor.appendChar('\u00ed');
            textCursor.suffixLength = 2;
            textCursor.position += 7;
        }
        // markIndex is reset to -1 after a switch so one request is not applied twice.
        while (textCursor.hasRemaining()) {
            encoders[i].o(textCursor);
            final int markIndex = textCursor.markIndex;
            if (markIndex >= 0) {
                textCursor.markIndex = -1;
                i = markIndex;
            }
        }
        final StringBuilder sb = textCursor.output;
        final int length = sb.length();
        // The capacity b is looked up for the produced output length, not the input length.
        textCursor.ensureLookup(sb.length());
        final int b = textCursor.cachedLookup.b;
        // Uses the length from before any padding: when room remains and the final mode is not 0,
        // 4 or 5, codeword 0xFE is written first.
        if (length < b && i != 0 && i != 5 && i != 4) {
            textCursor.appendChar('\u00fe');
        }
        // The first pad is 0x81; any later pads come from the loop below.
        if (sb.length() < b) {
            sb.append('\u0081');
        }
        // Fill the remaining capacity with pseudo-random pad characters.
        while (sb.length() < b) {
            // Example: at output length 10, (11 × 149) mod 253 is 121, and 121 + 130 = 251 is
            // kept. A sum above 254 uses the remainder minus 124 instead, so every pad lies
            // between 1 and 254.
            final int pseudoRandom = (sb.length() + 1) * 149 % 253;
            int padChar = pseudoRandom + 130;
            if (padChar > 254) {
                padChar = pseudoRandom - 124;
            }
            sb.append((char)padChar);
        }
        return sb.toString();
    }
    
    /**
     * Overload with no forced mode and no lookup tables.
     */
    public static String encodeHighLevel(final String s) {
        return encodeHighLevel(s, slb.FORCE_NONE, null, null);
    }
    
    /**
     * Returns the mode 0 to 5 judged cheapest for the text from index i, where n is the current
     * mode; at or past the end it returns n.
     */
    public static int lookAheadTest(final CharSequence charSequence, final int i, final int n) {
        if (i >= charSequence.length()) {
            return n;
        }
        float[] costs;
        // The current mode starts at 0 and every other mode starts higher. From mode 0 the others
        // start at 1; from any other mode, mode 0 starts at 1 and the rest at 2, with mode 5 a
        // quarter more.
        if (n == 0) {
            costs = new float[] { 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.25f };
        }
        else {
            costs = new float[] { 1.0f, 2.0f, 2.0f, 2.0f, 2.0f, 2.25f };
            costs[n] = 0.0f;
        }
        int length = 0;
        while (true) {
            final int position = i + length;
            // At the end of the text, ties are settled by priority. Mode 0 wins any tie for
            // lowest; modes 5, 4, 2 and 3 win only as the sole minimum; mode 1 is the fallback.
            if (position == charSequence.length()) {
                final byte[] minCounts = new byte[6];
                final int[] intCosts = new int[6];
                final int minimumCost = minimumCostIndex(costs, intCosts, minCounts);
                int minCount = 0;
                for (int k = 0; k < 6; ++k) {
                    minCount += minCounts[k];
                }
                if (intCosts[0] == minimumCost) {
                    return 0;
                }
                if (minCount == 1 && minCounts[5] > 0) {
                    return 5;
                }
                if (minCount == 1 && minCounts[4] > 0) {
                    return 4;
                }
                if (minCount == 1 && minCounts[2] > 0) {
                    return 2;
                }
                if (minCount == 1 && minCounts[3] > 0) {
                    return 3;
                }
                return 1;
            }
            else {
                final char current = charSequence.charAt(position);
                ++length;
                // Mode 0 charges half a unit per digit but rounds up before any other character,
                // so a digit followed by a letter costs 0.5 and then 2.
                if (isDigit(current)) {
                    costs[0] += 0.5f;
                }
                else if (isExtendedAscii(current)) {
                    costs[0] = (float)Math.ceil(costs[0]);
                    costs[0] += 2.0f;
                }
                else {
                    costs[0] = (float)Math.ceil(costs[0]);
                    costs[0] += 1.0f;
                }
                // Modes 1 and 2 charge two thirds for space, digits and their own letter case,
                // four thirds for other characters, and eight thirds for characters 0x80 to 0xFF.
                if (current != ' ' && (current < '0' || current > '9')) {
                    if (current >= 'A' && current <= 'Z') {
                        costs[1] += 0.6666667f;
                    }
                    else if (isExtendedAscii(current)) {
                        costs[1] += 2.6666667f;
                    }
                    else {
                        costs[1] += 1.3333334f;
                    }
                }
                else {
                    costs[1] += 0.6666667f;
                }
                if (current != ' ' && (current < '0' || current > '9')) {
                    if (current >= 'a' && current <= 'z') {
                        costs[2] += 0.6666667f;
                    }
                    else if (isExtendedAscii(current)) {
                        costs[2] += 2.6666667f;
                    }
                    else {
                        costs[2] += 1.3333334f;
                    }
                }
                else {
                    costs[2] += 0.6666667f;
                }
                if (isC40Char(current)) {
                    costs[3] += 0.6666667f;
                }
                else if (isExtendedAscii(current)) {
                    costs[3] += 4.3333335f;
                }
                else {
                    costs[3] += 3.3333333f;
                }
                if (current >= ' ' && current <= '^') {
                    costs[4] += 0.75f;
                }
                else if (isExtendedAscii(current)) {
                    costs[4] += 4.25f;
                }
                else {
                    costs[4] += 3.25f;
                }
                costs[5] += 1.0f;
                // No early decision is made until at least four characters have been costed.
                if (length < 4) {
                    continue;
                }
                // Example from mode 0 over "AAAA": costs reach 4, 3.67, 6.33, 3.67, 4 and 5.25,
                // which round to 4, 4, 7, 4, 4 and 6. No rule below fires; if the text ends there,
                // the end-of-text check returns 0 because mode 0 ties for lowest.
                final int[] intCosts = new int[6];
                final byte[] minCounts = new byte[6];
                minimumCostIndex(costs, intCosts, minCounts);
                int minCount = 0;
                for (int k = 0; k < 6; ++k) {
                    minCount += minCounts[k];
                }
                // Unlike the end-of-text case, an early choice of mode 0 needs it to be strictly
                // cheaper than every other mode.
                if (intCosts[0] < intCosts[5] && intCosts[0] < intCosts[1] && intCosts[0] < intCosts[2] && intCosts[0] < intCosts[3] && intCosts[0] < intCosts[4]) {
                    return 0;
                }
                // Mode 5 wins when it undercuts mode 0, or when none of modes 1 to 4 ties for the
                // lowest rounded cost.
                if (intCosts[5] < intCosts[0] || minCounts[1] + minCounts[2] + minCounts[3] + minCounts[4] == 0) {
                    return 5;
                }
                if (minCount == 1 && minCounts[4] > 0) {
                    return 4;
                }
                if (minCount == 1 && minCounts[2] > 0) {
                    return 2;
                }
                if (minCount == 1 && minCounts[3] > 0) {
                    return 3;
                }
                // Mode 1 must beat modes 0, 2, 4 and 5 by more than one unit; if mode 3 is cheaper
                // than mode 1, costing simply continues.
                if (intCosts[1] + 1 < intCosts[0] && intCosts[1] + 1 < intCosts[5] && intCosts[1] + 1 < intCosts[4] && intCosts[1] + 1 < intCosts[2]) {
                    if (intCosts[1] < intCosts[3]) {
                        return 1;
                    }
                    // On a tie with mode 3, a scan from i + length + 1 returns 3 on the first
                    // carriage return, '*' or '>' seen before any character isC40Char rejects;
                    // otherwise it returns 1.
                    if (intCosts[1] == intCosts[3]) {
                        for (int k = i + length + 1; k < charSequence.length(); ++k) {
                            final char next = charSequence.charAt(k);
                            if (next == '\r' || next == '*' || next == '>') {
                                return 3;
                            }
                            if (!isC40Char(next)) {
                                break;
                            }
                        }
                        return 1;
                    }
                    continue;
                }
            }
        }
    }
}
