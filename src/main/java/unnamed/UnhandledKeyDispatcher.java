/*
 * Walks a view tree using listenersByView as the gate: a null map, or a view that is not a key in
 * it, ends that branch with null. Children are searched before the view itself. For the view
 * itself, the last entry of its unhandled-key listener tag list is null-checked and fec.v() is
 * called, after which the method returns null.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyDispatcher
{
    /**
     * Static, so every instance shares this one list.
     */
    public static final ArrayList pendingListeners;
    public WeakHashMap listenersByView;
    public SparseArray keyListenerTags;
    public WeakReference focusedView;
    
    static {
        pendingListeners = new ArrayList();
    }
    
    public final View findUnhandledKeyTarget(final View view) {
        final WeakHashMap listenersByView = this.listenersByView;
        if (listenersByView == null || !listenersByView.containsKey((Object)view)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup)view;
            // Children are visited from the highest index down, and the first non-null result
            // stops the walk.
            for (int i = viewGroup.getChildCount() - 1; i >= 0; --i) {
                final View unhandledKeyTarget = this.findUnhandledKeyTarget(viewGroup.getChildAt(i));
                if (unhandledKeyTarget != null) {
                    return unhandledKeyTarget;
                }
            }
        }
        final ArrayList list = (ArrayList)view.getTag(IdResources.tag_unhandled_key_listeners);
        if (list != null) {
            final int last = list.size() - 1;
            if (last >= 0) {
                list.get(last).getClass();
                fec.v();
            }
        }
        return null;
    }
}
