/*
 * Adds a nested-scroll dispatch taking consumed and unconsumed deltas, a consumed array and a
 * type.
 */
package unnamed;

import android.view.View;

public interface NestedScrollDispatcher extends ScrollAncestor {
   void dispatchNestedScrollInView(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] consumed, int type);
}
