/*
 * A class whose only member is a constructor that ignores its DefaultConstructorMarker argument.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InjectorHost {

   public InjectorHost(DefaultConstructorMarker defaultConstructorMarker) {
   }
}
