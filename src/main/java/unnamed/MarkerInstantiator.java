package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A stateless class whose only constructor takes and ignores a Kotlin DefaultConstructorMarker.
 */
public final class MarkerInstantiator {
    public MarkerInstantiator(DefaultConstructorMarker marker) {}
}
