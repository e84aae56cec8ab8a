/*
 * Carries no state; its one constructor ignores its marker argument.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EmptyHolder5
{
    public EmptyHolder5(final DefaultConstructorMarker dependency) {
    }
}
