/*
 * Static helpers that set and read the stylus handwriting flag on an EditorInfo by calling its own
 * methods directly.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;

public abstract class StylusHandwritingCompat {
    public static void setStylusHandwritingEnabled(EditorInfo editorInfo, boolean enabled) {
        editorInfo.setStylusHandwritingEnabled(enabled);
    }

    public static boolean isStylusHandwritingEnabled(EditorInfo editorInfo) {
        return editorInfo.isStylusHandwritingEnabled();
    }
}
