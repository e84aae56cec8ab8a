/*
 * Copies a view's accessibility class name, as text, into a ViewStructure through one shared
 * instance.
 */
package unnamed;

import android.view.View;
import android.view.ViewStructure;

public final class AccessibilityHelper {
    public static final AccessibilityHelper INSTANCE = new AccessibilityHelper();

    public final void setClassNameFromView(ViewStructure structure, View view) {
        structure.setClassName(view.getAccessibilityClassName().toString());
    }
}
