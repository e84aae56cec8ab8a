/*
 * Input filter that keeps only the digits of each text insertion.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

public final class DigitStrippingFilter implements InputFilter {
    public static final int $stable = 0;
    public static final DigitStrippingFilter INSTANCE = new DigitStrippingFilter();

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // \D matches any non-digit, so inserting "a1b2" yields "12". A new Regex is built on every
        // call, and the plain string returned carries no spans.
        return new kotlin.text.Regex("\\D").replace(source.subSequence(start, end), "");
    }
}
