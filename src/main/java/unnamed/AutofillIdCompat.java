/*
 * Wraps a platform AutofillId in a holder that exposes it through a public field, with a static
 * factory that just calls the constructor.
 */
package unnamed;

import android.view.autofill.AutofillId;

public final class AutofillIdCompat {
    public final AutofillId autofillId;

    public AutofillIdCompat(AutofillId autofillId) {
        this.autofillId = autofillId;
    }

    public static AutofillIdCompat toAutofillIdCompat(AutofillId autofillId) {
        return new AutofillIdCompat(autofillId);
    }
}
