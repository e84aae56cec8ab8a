/*
 * A final class whose only constructor takes a DefaultConstructorMarker and has an empty body.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DefaultArgsHolder {

    public DefaultArgsHolder(DefaultConstructorMarker marker) {
    }
}
