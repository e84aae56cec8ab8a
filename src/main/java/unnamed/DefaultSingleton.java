/*
 * The single shared instance of this yfb subclass, built with a null marker.
 */
package unnamed;

public final class DefaultSingleton extends yfb {

   public static final DefaultSingleton INSTANCE;

   static {
      INSTANCE = new DefaultSingleton(null);
   }

   public DefaultSingleton(eo2 marker) {
      super(marker);
   }
}
