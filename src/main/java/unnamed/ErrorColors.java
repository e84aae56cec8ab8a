/*
 * Gives the Material theme attribute for the error color, not a resolved color.
 */
package unnamed;

public abstract class ErrorColors {
    public static int errorColor() {
        return com.google.android.material.R.attr.colorError;
    }
}
