/*
 * An empty class whose only constructor takes a DefaultConstructorMarker and keeps nothing.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
public final class OptionsHolder {
    public OptionsHolder(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
