/*
 * Final class whose only constructor takes and ignores a marker argument.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DefaultArgsMarker {
    public DefaultArgsMarker(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
