/*
 * Class with no state whose only constructor takes a Kotlin default-constructor marker and ignores
 * it.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
public final class Placeholder {
  public Placeholder(DefaultConstructorMarker marker) {}
}
