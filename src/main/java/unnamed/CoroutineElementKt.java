/*
 * Static bridges that give a yf7 element the standard CoroutineContext.Element behaviour for fold,
 * get, minusKey and plus by calling Kotlin's default implementations.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineElementKt {

   public static <R> R fold(yf7 element, R initial, rg4 operation) {
      return CoroutineContext.Element.DefaultImpls.fold(element, initial, operation);
   }

   /**
    * Returns the element itself, cast to E, when its key equals key; otherwise null.
    */
   public static <E extends CoroutineContext.Element> E get(yf7 element, CoroutineContext.Key<E> key) {
      return CoroutineContext.Element.DefaultImpls.get(element, key);
   }

   /**
    * Yields the empty context when key matches this element; otherwise the element unchanged.
    */
   public static CoroutineContext minusKey(yf7 element, CoroutineContext.Key<?> key) {
      return CoroutineContext.Element.DefaultImpls.minusKey(element, key);
   }

   public static CoroutineContext plus(yf7 element, CoroutineContext context) {
      return CoroutineContext.Element.DefaultImpls.plus(element, context);
   }
}
