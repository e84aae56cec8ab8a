/*
 * Coroutine context key whose single INSTANCE is made once, when the class loads.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineContextKey implements CoroutineContext.Key {
   public static final CoroutineContextKey INSTANCE;

   static {
      CoroutineContextKey key = new CoroutineContextKey();
      INSTANCE = key;
   }
}
