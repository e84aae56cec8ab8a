/*
 * Stateless CompositeBase subclass with one shared instance, built with a null marker.
 */
package unnamed;

public final class EmptyCompositeHolder extends CompositeBase {
   public static final int $stable = 0;
   public static final EmptyCompositeHolder INSTANCE = new EmptyCompositeHolder(null);

   public EmptyCompositeHolder(DefaultConstructorMarker marker) {
      super(marker);
   }
}
