/*
 * Final class whose only constructor takes a DefaultConstructorMarker and stores no state.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DefaultConstructorHolder {
    public DefaultConstructorHolder(DefaultConstructorMarker constructorMarker) {
    }
}
