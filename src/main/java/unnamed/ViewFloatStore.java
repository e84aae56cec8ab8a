/*
 * Looks up the first stored float for a view and a property name in nested hash maps.
 */
package unnamed;

import android.view.View;

import java.util.HashMap;

public class ViewFloatStore {
    public final HashMap valuesByView = new HashMap();

    /**
     * Returns NaN when the view or property is missing, or when the stored array is null or empty;
     * otherwise returns its first element.
     */
    public final float getFloatValue(View view, String property) {
        if (!valuesByView.containsKey(view)) {
            return Float.NaN;
        }
        HashMap valuesByProperty = (HashMap) valuesByView.get(view);

        if (valuesByProperty != null && valuesByProperty.containsKey(property)) {
            float[] floats = (float[]) valuesByProperty.get(property);
            return floats != null && floats.length > 0 ? floats[0] : Float.NaN;
        }

        return Float.NaN;
    }
}
