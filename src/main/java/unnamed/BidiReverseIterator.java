/*
 * Walks a CharSequence backwards from index and returns the Unicode bidirectional class of each
 * preceding code point. Classes for chars below U+0700 come from a table that is filled once at
 * class load.
 */
package unnamed;

public final class BidiReverseIterator {
    public final CharSequence text;
    public final int length;
    public int index;
    public char lastChar;
    /**
     * 1792 is 0x700, which matches the char bound checked in previousDirectionality.
     */
    public static final byte[] DIRECTIONALITY_TABLE = new byte[1792];

    static {
        for (int i = 0; i < DIRECTIONALITY_TABLE.length; ++i) {
            DIRECTIONALITY_TABLE[i] = Character.getDirectionality(i);
        }
    }

    public BidiReverseIterator(final CharSequence text) {
        this.text = text;
        this.length = text.length();
    }


    /**
     * Needs index above 0, and index starts at 0, so callers must set it first. A low surrogate is
     * read together with its high surrogate as one code point and index drops by two, or by one
     * when the surrogate is unpaired. lastChar keeps the raw char.
     */
    public final byte previousDirectionality() {
        this.lastChar = this.text.charAt(this.index - 1);
        if (Character.isLowSurrogate(this.lastChar)) {
            final int c = Character.codePointBefore(this.text, this.index);
            this.index -= Character.charCount(c);
            return Character.getDirectionality(c);
        }
        this.index--;
        if (this.lastChar < '\u0700') {
            return BidiReverseIterator.DIRECTIONALITY_TABLE[this.lastChar];
        }
        return Character.getDirectionality(this.lastChar);
    }


}
