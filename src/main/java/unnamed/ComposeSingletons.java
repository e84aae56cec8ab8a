/*
 * Holds one shared instance plus one static hq2 made at class load.
 */
package unnamed;

public final class ComposeSingletons {

   public static final ComposeSingletons INSTANCE = new ComposeSingletons();
   public static final hq2 sharedRegistry = new hq2();
   public static final int $stable = 8;
}
