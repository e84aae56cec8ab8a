/*
 * Empty final class whose only constructor takes a Kotlin default-constructor marker and does
 * nothing.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InstanceHolder {
    public InstanceHolder(DefaultConstructorMarker marker) {
    }
}
