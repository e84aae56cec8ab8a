/*
 * Sets a view's accessibility node text to a string resource, which is looked up again each time
 * the node info is built.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class StringResAccessibilityDelegate extends View.AccessibilityDelegate {
    public final Resources resources;
    public final int stringResId;

    public StringResAccessibilityDelegate(Resources resources, int stringResId) {
        this.resources = resources;
        this.stringResId = stringResId;
    }

    @Override // android.view.View.AccessibilityDelegate
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        // super runs first, so the default node setup happens before setText and the resource
        // string stays as the text.
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        accessibilityNodeInfo.setText(this.resources.getString(this.stringResId));
    }
}
