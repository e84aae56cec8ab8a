/*
 * Holds a lock object, a reusable CursorAnchorInfo builder and two matrices, one app-side and one
 * android.graphics.Matrix.
 */
package unnamed

import android.graphics.Matrix
import android.view.inputmethod.CursorAnchorInfo

class CursorAnchorHelper(textFieldState: TextFieldStateSource, textFieldScreenState: TextFieldScreenSource) {
    private val lock = Any()
    private val builder = CursorAnchorInfo.Builder()
    private val matrix = TransformMatrix()
    private val androidMatrix = Matrix()
}
