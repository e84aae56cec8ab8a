package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * An empty class whose only constructor takes a default-constructor marker and ignores it.
 */
public final class NoOpHolder2 {
    public NoOpHolder2(DefaultConstructorMarker marker) {
    }
}
