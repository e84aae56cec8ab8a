/*
 * Wraps a Locale and uses its BCP 47 language tag for equality, hashing and text, so two wrappers
 * are equal exactly when their tags match. The string constructor parses a tag into a Locale.
 * currentLocale returns the first locale in the platform's current list.
 */
package unnamed;

import java.util.Locale;

public final class LocaleWrapper {

    public static final int $stable = 0;

    public static final Companion Companion = new Companion(null);

    public final Locale locale;

    public LocaleWrapper(Locale locale) {
        this.locale = locale;
    }

    public LocaleWrapper(String str) {
        this(LocaleParsing._access$parseLanguageTag(str));
    }

    public final boolean equals(Object other) {
        if (other == null || !(other instanceof LocaleWrapper)) {
            return false;
        }
        if (this == other) {
            return true;
        }
        // Only the tags are compared, not the Locale objects, which keeps equals consistent with
        // hashCode.
        String myLocaleLanguageTag = this.locale.toLanguageTag();
        LocaleWrapper other2 = (LocaleWrapper) other;
        return wl5.areEqual(myLocaleLanguageTag, other2.locale.toLanguageTag());
    }

    public final int hashCode() {
        return this.locale.toLanguageTag().hashCode();
    }

    public final String toString() {
        return this.locale.toLanguageTag();
    }

    public static final class Companion {

        public Companion(eo2 marker) {
        }

        public static LocaleWrapper currentLocale() {
            // Takes the first entry of the platform's current locale list, so it relies on that
            // list being non-empty.
            return ((LocaleDelegate) LocalePlatform.getPlatformLocaleDelegate()).current().first();
        }
    }
}
