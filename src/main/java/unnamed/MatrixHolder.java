/*
 * Abstract base holding one mutable Matrix, which is null until some code assigns it.
 */
package unnamed;

import android.graphics.Matrix;

public abstract class MatrixHolder {
    public Matrix matrix;
}
