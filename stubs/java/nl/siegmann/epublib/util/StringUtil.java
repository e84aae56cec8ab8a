// Stand-in for nl.siegmann epublib (epublib-core is not served by any registry), written for this
// project's EPUB reader (com.gallelio.activity.FolioActivity and the helpers that hand it a Book):
// string helpers used to name chapters from their hrefs.
package nl.siegmann.epublib.util;

public class StringUtil {

    private StringUtil() {
    }

    /** The text after the last c, or the whole text when c is absent ("a/b.x", '/' gives "b.x"). */
    public static String substringAfterLast(String text, char c) {
        if (text == null) {
            return null;
        }
        int index = text.lastIndexOf(c);
        return index < 0 ? text : text.substring(index + 1);
    }

    /** The text before the last c, or the whole text when c is absent ("a/b.x", '.' gives "a/b"). */
    public static String substringBeforeLast(String text, char c) {
        if (text == null) {
            return null;
        }
        int index = text.lastIndexOf(c);
        return index < 0 ? text : text.substring(0, index);
    }
}
