/*
 * A stateless class whose constructor ignores its marker argument.
 */
package unnamed;

public final class UtilityPlaceholder {
    public UtilityPlaceholder(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }
}
