/*
 * Picks a helper for a text view at construction: the password helper when the flag is true, which
 * the one-argument constructor uses, and a disabled helper otherwise.
 */
package unnamed;

import android.widget.TextView;

public final class TextViewHelper {
    public final Checks helper;

    public TextViewHelper(TextView textView, boolean z) {
        // A null text view fails here, before any helper is built.
        NullChecks.checkNotNull(textView, "textView cannot be null");
        if (!z) {
            this.helper = new DisabledTextViewHelper(textView);
        } else {
            this.helper = new TextViewPasswordHelper(textView);
        }
    }

    public TextViewHelper(TextView textView) {
        this(textView, true);
    }
}
