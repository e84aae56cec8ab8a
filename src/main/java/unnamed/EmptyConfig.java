/*
 * Carries no state; its only constructor takes a Kotlin DefaultConstructorMarker and ignores it.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EmptyConfig {
    public EmptyConfig(DefaultConstructorMarker marker) {
    }
}
