/*
 * Empty final class; its one constructor ignores its DefaultConstructorMarker argument.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SupportHolder {

    public SupportHolder(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
