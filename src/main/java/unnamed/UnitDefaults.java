/*
 * Has only a constructor and two static methods that take no arguments, return nothing and have
 * empty bodies.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UnitDefaults {

    public UnitDefaults(DefaultConstructorMarker $constructor_marker) {
        super();
    }

    public static void getUnspecified_NH_jbRc$annotations() {
    }

    public static void getZero_NH_jbRc$annotations() {
    }
}
