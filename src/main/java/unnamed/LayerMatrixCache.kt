/*
 * Caches a layer's transform as a Compose Matrix and refills it from a reused
 * android.graphics.Matrix through the supplied callback only when marked dirty.
 */
package unnamed

import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.isIdentity
import androidx.compose.ui.graphics.setFrom
import androidx.compose.ui.platform.ViewLayer

internal class LayerMatrixCache(private val layerInvalidator: (ViewLayer, android.graphics.Matrix) -> Unit) {
    private var matrix: android.graphics.Matrix? = null
    val inverseMatrixValues: Matrix = Matrix()
    var isMatrixDirty = false
    private val matrixValues: Matrix = Matrix()
    var isIdentity = true
    var isMatrixInvalidated = false
    var isIdentityPending = true

    /**
     * Since isMatrixDirty starts false, the untouched initial Matrix is returned until a caller
     * sets the flag. A refresh lets layerInvalidator fill the platform matrix for the view, copies
     * it in, records whether it is the identity and clears the flag.
     */
    public final fun getMatrix(view: ViewLayer): Matrix {
        if (!isMatrixDirty) {
            return matrixValues
        }
        var matrix = this.matrix
        if (matrix == null) {
            val obj = android.graphics.Matrix()
            this.matrix = obj
            matrix = obj
        }
        layerInvalidator.invoke(view, matrix)
        matrixValues.setFrom(matrix)
        isIdentity = matrixValues.isIdentity()
        isMatrixDirty = false
        return matrixValues
    }
}
