/*
 * Stores the arguments of one of two layout calls and replays that call each time it is invoked
 * with a gz1 and an Integer. Each constructor fixes kind, which picks the target in invoke and
 * decides whether holder is cast to ComposableHolder or ComposableSlotHolder. All fields are
 * final, so one instance repeats the same call on every invocation.
 */
package unnamed;

public final class ComposableInvoker implements rg4 {
   /**
    * Only the constructors set this, to 0 or 1; invoke sends every value other than 0 down the
    * second branch.
    */
   public final int kind;
   public final boolean enabled;
   public final int flags;
   public final rg4 content;
   public final tg4 state;
   public final rg4 first;
   public final rg4 second;
   public final rg4 third;
   public final Object holder;
   public final int changedFlags;

   public ComposableInvoker(boolean enabled, int clickCount, rg4 triangle, tg4 positiveButtonClick, rg4 negativeButtonClick, rg4 neutralButtonClick, rg4 rectangle, ComposableHolder icon, int buttonContent) {
      this.kind = 0;
      this.enabled = enabled;
      this.flags = clickCount;
      this.content = triangle;
      this.state = positiveButtonClick;
      this.first = negativeButtonClick;
      this.second = neutralButtonClick;
      this.third = rectangle;
      this.holder = icon;
      this.changedFlags = buttonContent;
   }

   /**
    * Unlike the first constructor, this one takes the slot holder before the last rg4 argument,
    * which is the order Layout expects.
    */
   public ComposableInvoker(boolean enabled, int clickCount, rg4 triangle, tg4 positiveButtonClick, rg4 negativeButtonClick, rg4 neutralButtonClick, ComposableSlotHolder icon, rg4 neutralButtonContent, int buttonContent) {
      this.kind = 1;
      this.enabled = enabled;
      this.flags = clickCount;
      this.content = triangle;
      this.state = positiveButtonClick;
      this.first = negativeButtonClick;
      this.second = neutralButtonClick;
      this.holder = icon;
      this.third = neutralButtonContent;
      this.changedFlags = buttonContent;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      switch(this.kind) {
         case 0: {
            // p1 must be a gz1, and p2 is unboxed as an Integer whose value is then thrown away,
            // so a null or non-Integer second argument fails here.
            gz1 composer = (gz1)p1;
            ((Integer)p2).intValue();
            // The lowest bit is set in the stored changed flags before they go through
            // el9.updateChangedFlags.
            ScaffoldComponent.ScaffoldLayout(this.enabled, this.flags, this.content, this.state, this.first, this.second, this.third, (ComposableHolder)this.holder, composer, el9.updateChangedFlags(this.changedFlags | 1));
            return cfc.INSTANCE;
         }

         default: {
            gz1 composer = (gz1)p1;
            ((Integer)p2).intValue();
            ComposableCallerB.Layout(this.enabled, this.flags, this.content, this.state, this.first, this.second, (ComposableSlotHolder)this.holder, this.third, composer, el9.updateChangedFlags(this.changedFlags | 1));
            return cfc.INSTANCE;
         }
      }
   }
}
