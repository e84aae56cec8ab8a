/*
 * Matches exactly one character and prints itself as CharMatcher.is with that character written as
 * a backslash-u escape.
 */
package unnamed;

public final class SingleCharMatcher extends Context2 {
    public final char target;

    public SingleCharMatcher(char c) {
        this.target = c;
    }

    @Override
    public final boolean matches(char c) {
        return c == this.target;
    }

    @Override
    public final String toString() {
        char[] chars = new char[6];
        chars[0] = '\\';
        chars[1] = 'u';
        char c = this.target;
        char[] charArray = "0123456789ABCDEF".toCharArray();
        // Fills the four uppercase hex digits from the right, one low nibble per pass; for
        // example, 'A' (0x41) gives the digits 0041.
        for (int i = 0; i < 4; i++) {
            chars[5 - i] = charArray[c & 15];
            c >>= 4;
        }
        String escaped = String.copyValueOf(chars);
        int length = String.valueOf(escaped).length();
        // 18 is the length of the fixed text placed around the escape.
        return TextJoiner.appendAll(new StringBuilder(length + 18), "CharMatcher.is('", escaped, "')");
    }
}
