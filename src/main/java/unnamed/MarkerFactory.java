/*
 * A stateless class whose only constructor takes and ignores a Kotlin DefaultConstructorMarker.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MarkerFactory {
    public MarkerFactory(DefaultConstructorMarker marker) {}
}
