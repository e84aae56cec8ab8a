package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * A click performs action on the provider's node and passes virtualViewId, so the receiver can
 * tell which span fired.
 */
public final class AccessibilityClickableSpan extends ClickableSpan {
    public static final String SPAN_ID = "ACCESSIBILITY_CLICKABLE_SPAN_ID";
    public final int virtualViewId;
    public final AccessibilityNodeInfoCompat provider;
    public final int action;

    public AccessibilityClickableSpan(int i, AccessibilityNodeInfoCompat nodeInfoWrapper, int i2) {
        this.virtualViewId = i;
        this.provider = nodeInfoWrapper;
        this.action = i2;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        // This literal equals SPAN_ID, and the two must stay the same.
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.virtualViewId);
        this.provider.performAction(this.action, bundle);
    }
}
