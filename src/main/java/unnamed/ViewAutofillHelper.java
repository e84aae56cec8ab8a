/*
 * Returns a view's autofill ID through View.getAutofillId, available from API 26.
 */
package unnamed;

import android.view.View;
import android.view.autofill.AutofillId;

public abstract class ViewAutofillHelper {
    public static AutofillId getAutofillId(View view) {
        return view.getAutofillId();
    }
}
