/*
 * Class whose only constructor takes a marker and ignores it.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
public final class NoOpInitializer {
   public NoOpInitializer(DefaultConstructorMarker marker) {
   }
}
