/*
 * Multiplies 4x4 matrices stored as flat float arrays indexed row*4+column, and uses this to
 * left-multiply a Matrix's values in preTransform and preTranslate. It also holds view helpers for
 * ancestry checks and content capture sessions.
 */
package unnamed

import android.view.View

/**
 * Entry (row, col) of left × right: the dot product of the given row of left with the given column
 * of right.
 */
fun rowColumnDot(row: Int, left: FloatArray, right: FloatArray, col: Int): Float =
    (left[row * 4] * right[col]) + (left[row * 4 + 1] * right[col + 4]) +
        (left[row * 4 + 2] * right[col + 8]) + (left[row * 4 + 3] * right[col + 12])

/**
 * Replaces target with left × target. All 16 entries are computed into locals first, because each
 * entry reads a whole column of target, and writing early would corrupt the later entries.
 */
fun multiplyInPlace(target: FloatArray, left: FloatArray) {
    val m00 = rowColumnDot(0, left, target, 0)
    val m01 = rowColumnDot(0, left, target, 1)
    val m02 = rowColumnDot(0, left, target, 2)
    val m03 = rowColumnDot(0, left, target, 3)
    val m10 = rowColumnDot(1, left, target, 0)
    val m11 = rowColumnDot(1, left, target, 1)
    val m12 = rowColumnDot(1, left, target, 2)
    val m13 = rowColumnDot(1, left, target, 3)
    val m20 = rowColumnDot(2, left, target, 0)
    val m21 = rowColumnDot(2, left, target, 1)
    val m22 = rowColumnDot(2, left, target, 2)
    val m23 = rowColumnDot(2, left, target, 3)
    val m30 = rowColumnDot(3, left, target, 0)
    val m31 = rowColumnDot(3, left, target, 1)
    val m32 = rowColumnDot(3, left, target, 2)
    val m33 = rowColumnDot(3, left, target, 3)
    target[0] = m00; target[1] = m01; target[2] = m02; target[3] = m03
    target[4] = m10; target[5] = m11; target[6] = m12; target[7] = m13
    target[8] = m20; target[9] = m21; target[10] = m22; target[11] = m23
    target[12] = m30; target[13] = m31; target[14] = m32; target[15] = m33
}

/**
 * True only when view is a strict ancestor of other, found by walking other's parent chain; a view
 * is not its own descendant.
 */
internal fun containsDescendant(view: View, other: View): Boolean {
    if (other == view) return false
    var parent = other.parent
    while (parent != null) {
        if (parent === view) return true
        parent = parent.parent
    }
    return false
}

internal fun getContentCaptureSessionCompat(view: View): ContentCaptureSessionCompat? {
    // Sets the view's content capture importance before fetching its session.
    ViewCompat.setImportantForContentCapture(view, 1)
    return ViewCompat.getContentCaptureSession(view)
}

internal fun preTransform(matrix: Matrix, other: Matrix) {
    multiplyInPlace(matrix.values, other.values)
}

/**
 * The caller-supplied tmpMatrix is overwritten with the translation, which then becomes the left
 * factor of matrix.
 */
internal fun preTranslate(matrix: Matrix, x: Float, y: Float, tmpMatrix: Matrix) {
    tmpMatrix.reset()
    tmpMatrix.translate(x, y)
    multiplyInPlace(matrix.values, tmpMatrix.values)
}

var platformTextInputServiceInterceptor: Function1<Any?, Any?> = DrawCacheReadsChannel(7)
