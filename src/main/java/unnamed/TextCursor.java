/*
 * Holds a message as ISO-8859-1 text, rejecting characters outside that charset, and walks it with
 * a position index. It exposes the current character and appends characters to a separate output
 * buffer. A lookup cache is refreshed whenever a larger end index is requested.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public final class TextCursor {

    public final StringBuilder output;

    public final String text;

    public int markIndex;

    public int position;

    public int suffixLength;

    public ForceMode forceMode;

    public LookupTable primaryTable;

    public LookupTable secondaryTable;

    public LookupResult cachedLookup;

    public TextCursor(String message) {
        // Characters that ISO-8859-1 cannot represent are encoded as '?'.
        byte[] encoded = message.getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder sb = new StringBuilder(encoded.length);
        int count = encoded.length;
        for (int index = 0; index < count; index++) {
            // Masking turns the signed byte into 0 to 255; byte -23 becomes char 233.
            char ch = (char) (encoded[index] & 0xff);
            // A '?' produced where the source character was not '?' is a replacement for an
            // unmappable character, so the input is rejected.
            if (ch == '?' && message.charAt(index) != '?') {
                ErrorReporter.throwInvalidInput("Message contains characters outside ISO-8859-1 encoding.");
                throw null;
            }
            sb.append(ch);
        }
        this.text = sb.toString();
        this.forceMode = ForceMode.FORCE_NONE;
        this.output = new StringBuilder(message.length());
        // A mark index of -1 lies before any valid index.
        this.markIndex = -1;
    }

    public final char currentChar() {
        return this.text.charAt(this.position);
    }

    public final boolean hasRemaining() {
        // The last suffixLength characters are excluded: with length 10 and suffixLength 2,
        // characters remain while position is below 8.
        return this.position < this.text.length() - this.suffixLength;
    }

    /**
     * A new lookup also depends on forceMode and both tables, but the fast path checks only
     * capacity, so changing those fields does not refresh a cached result.
     */
    public final void ensureLookup(int charEnd) {
        // Fast path: check if existing cache is still valid.
        LookupResult currentCache = this.cachedLookup;
        if (currentCache != null && charEnd <= currentCache.capacity) {
            return;
        }
        // Cache miss: look up a new entry.
        this.cachedLookup = LookupResult.lookup(charEnd, this.forceMode, this.primaryTable, this.secondaryTable, true);
    }

    public final void appendChar(char ch) {
        this.output.append(ch);
    }
}
