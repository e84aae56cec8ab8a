/*
 * Adapts the framework accessibility node provider to the object held in impl: each callback is
 * forwarded to one of its methods, with incoming AccessibilityNodeInfo objects wrapped by r7.wrap
 * and returned r7 objects unwrapped to their a field. Text search is the one callback answered
 * locally.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public final class AccessibilityNodeProviderAdapter extends AccessibilityNodeProvider {

    public final b8 impl;

    public AccessibilityNodeProviderAdapter(b8 impl) {
        this.impl = impl;
    }

    @Override
    public void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info,
                                                    String extraDataKey, Bundle arguments) {

        this.impl.a(virtualViewId, r7.wrap(info), extraDataKey, arguments);
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {

        // A null from impl.b stays null, so the view id gets no node.
        r7 node = this.impl.b(virtualViewId);
        if(node == null) {
            return null;
        } else {
            return node.a;
        }
    }

    @Override
    public List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        // Text queries are not forwarded; every call returns null.
        return null;
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focusType) {

        r7 node = this.impl.c(focusType);
        if(node == null) {
            return null;
        } else {
            return node.a;
        }
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {

        return this.impl.d(virtualViewId, action, arguments);
    }

}
