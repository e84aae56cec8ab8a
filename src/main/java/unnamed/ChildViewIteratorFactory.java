/*
 * Function object that maps a View to an iterator over its children. It returns null when the view
 * is not a ViewGroup or when awc.getChildren gives null.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

public final class ChildViewIteratorFactory implements dg4 {
    public static final ChildViewIteratorFactory INSTANCE = new ChildViewIteratorFactory();

    @Override // unnamed.dg4
    public final Object invoke(Object obj) {
        vfa children;
        View view = (View) obj;
        // Throws NullPointerException when the argument is null.
        view.getClass();
        Iterator it = null;
        ViewGroup viewGroup = view instanceof ViewGroup ? (ViewGroup) view : null;
        if (viewGroup != null && (children = awc.getChildren(viewGroup)) != null) {
            it = children.iterator();
        }
        return it;
    }
}
