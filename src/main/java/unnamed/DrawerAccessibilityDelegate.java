/*
 * Accessibility delegate for a DrawerLayout. It reports the drawer's class name and removes focus
 * from the layout's own node. It also takes over window-state-change events, while other events
 * and child send requests go to the default delegate.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerAccessibilityDelegate extends AccessibilityDelegateBase {
    public final DrawerLayout drawerLayout;

    public DrawerAccessibilityDelegate(DrawerLayout drawerLayout2) {
        this.drawerLayout = drawerLayout2;
        new Rect();
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeNodeInfoCompat accessibilityNodeNodeInfoCompat) {
        int[] drawerAttrs = DrawerLayout.C;
        AccessibilityNodeInfo accessibilityNodeInfo = accessibilityNodeNodeInfoCompat.nodeInfo;
        // The default delegate fills the node first, so the class name and focus changes below
        // replace whatever it set.
        defaultDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        accessibilityNodeNodeInfoCompat.setClassName("androidx.drawerlayout.widget.DrawerLayout");
        // Focus flags are cleared and both focus actions are removed, so the node is not offered
        // as focusable or clearable.
        accessibilityNodeInfo.setFocusable(false);
        accessibilityNodeInfo.setFocused(false);
        accessibilityNodeNodeInfoCompat.removeAction(AccessibilityNodeNodeInfoCompat.AccessibilityAction.ACTION_FOCUS);
        accessibilityNodeNodeInfoCompat.removeAction(AccessibilityNodeNodeInfoCompat.AccessibilityAction.ACTION_CLEAR_FOCUS);
    }

    @Override
    public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        // The class name is set after super, so the reported class name is the drawer's whatever
        // the base put there.
        super.onPopulateAccessibilityEvent(view, accessibilityEvent);
        accessibilityEvent.setClassName("androidx.drawerlayout.widget.DrawerLayout");
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        // Event type 32 is AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED. Only that type is handled
        // here, and returning true consumes it without the default dispatch.
        if (accessibilityEvent.getEventType() != 32) {
            return defaultDelegate.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
        }
        accessibilityEvent.getText();
        View g = this.drawerLayout.g();
        if (g != null) {
            GravityHelper.getAbsoluteGravity(this.drawerLayout.i(g), ViewLayoutHelper.getLayoutDirection(this.drawerLayout));
        }
        return true;
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
        int[] drawerAttrs = DrawerLayout.C;
        return defaultDelegate.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
    }
}
