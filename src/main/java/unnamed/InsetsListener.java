/*
 * Callback that receives a view, its insets and a padding snapshot, and returns the insets to
 * apply.
 */
package unnamed;

import android.view.View;

public interface InsetsListener {
    InsetsCompat onApplyInsets(View view, InsetsCompat insetsCompat, PaddingSnapshot paddingSnapshot);
}
