/*
 * Process-wide flag, false until set, read and written through two static methods without
 * synchronization.
 */
package unnamed;

public class FontLoadingSettings {
    public static boolean shouldLoadFontSynchronously;

    public static void setShouldLoadFontSynchronously(boolean status) {
        shouldLoadFontSynchronously = status;
    }

    public static boolean shouldLoadFontSynchronously() {
        return shouldLoadFontSynchronously;
    }
}
