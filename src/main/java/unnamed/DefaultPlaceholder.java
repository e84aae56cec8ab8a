/*
 * Provides a single shared instance, built in the static initializer with a null constructor
 * marker.
 */
package unnamed;

public final class DefaultPlaceholder extends PlaceholderBase {

   public static final DefaultPlaceholder INSTANCE;

   public DefaultPlaceholder(ConstructorMarker marker) {
      super(marker);
   }

   static {
      DefaultPlaceholder instance = new DefaultPlaceholder(null);
      INSTANCE = instance;
   }
}
