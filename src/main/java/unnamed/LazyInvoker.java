/*
 * Producer that reads the lazy value held by its LazyBox on each invoke.
 */
package unnamed;

public final class LazyInvoker implements Producer {
   public final LazyBox holder;

   public LazyInvoker(LazyBox holder) {
      this.holder = holder;
   }

   @Override
   public final Object invoke() {
      return this.holder.lazyValue.getValue();
   }
}
