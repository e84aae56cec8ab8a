/*
 * A ClickableSpan that turns a click into an accessibility action. onClick puts the stored virtual
 * view id into a new Bundle under SPAN_ID, then asks the stored node info to perform the stored
 * action with that Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibilityClickableSpan extends ClickableSpan {
    public static final String SPAN_ID = "ACCESSIBILITY_CLICKABLE_SPAN_ID";
    public final int virtualViewId;
    public final AccessibilityNodeInfoCompat provider;
    public final int action;

    public AccessibilityClickableSpan(int virtualViewId, AccessibilityNodeInfoCompat nodeInfoWrapper, int action) {
        this.virtualViewId = virtualViewId;
        this.provider = nodeInfoWrapper;
        this.action = action;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        // A fresh Bundle is built on each click, so no extras carry over between clicks.
        bundle.putInt(SPAN_ID, this.virtualViewId);
        this.provider.performAction(this.action, bundle);
    }
}
