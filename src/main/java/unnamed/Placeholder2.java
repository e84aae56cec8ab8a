/*
 * Holds no state; its constructor ignores the Kotlin default-constructor marker.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
public final class Placeholder2 {
    public Placeholder2(DefaultConstructorMarker constructorMarker) {
    }
}
