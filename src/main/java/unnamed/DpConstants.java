/*
 * Holds a constructor taking a marker and three empty static methods, none of which reads or
 * changes any state.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DpConstants {
    public DpConstants(DefaultConstructorMarker defaultConstructorMarker) {
    }

    public static void getInfinite_F1C5BW0$annotations() {
    }

    public static void getUnspecified_F1C5BW0$annotations() {
    }

    public static void getZero_F1C5BW0$annotations() {
    }
}
