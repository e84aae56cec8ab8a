/*
 * Abstract mapper that pairs a key test (matches) with a conversion from a StateReader (map).
 */
package unnamed;

public abstract class ConditionalMapper {
   public static final int $stable = 0;

   public ConditionalMapper(ConstructorMarker marker) {
   }

   public abstract boolean matches(StateKey key);

   public abstract Object map(StateReader reader);
}
