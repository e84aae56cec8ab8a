/*
 * Abstracts child-view access so layout code can count, fetch and locate the children of a
 * container.
 */
package unnamed;

import android.view.View;

public interface ChildLayoutAccessor {
    int getChildCount();

    View getChildAt(int i);

    int getFirstChildIndex();

    int getPosition(View view);

    int indexOfChild(View view);
}
