/*
 * Computes a view's transform into window coordinates, and writes the 3x3 Matrix values into a
 * float array.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public final class WindowMatrixHelper
{
    public static final WindowMatrixHelper INSTANCE;
    
    static {
        INSTANCE = new WindowMatrixHelper();
    }
    
    public final void computeWindowMatrix(View parent, final float[] fArray, final Matrix matrix, final int[] array) {
        matrix.reset();
        // Starts from the view-to-screen transform, which is then shifted from screen space into
        // window space.
        parent.transformMatrixToGlobal(matrix);
        // Walks up until the parent is not a View, leaving parent as the root view of the
        // hierarchy.
        for (ViewParent viewParent = parent.getParent(); viewParent instanceof View; viewParent = parent.getParent()) {
            parent = (View)viewParent;
        }
        parent.getLocationOnScreen(array);
        final int n = array[0];
        final int n2 = array[1];
        // array is scratch and needs at least two slots. Its screen position is overwritten with
        // the window position.
        parent.getLocationInWindow(array);
        // Window minus screen position shifts screen coordinates into window ones. A root at
        // screen (0,100) and window (0,0) translates by (0,-100).
        matrix.postTranslate(array[0] - n, array[1] - n2);
        MatrixConversions.setFrom_tU_YjHk(fArray, matrix);
    }
}
