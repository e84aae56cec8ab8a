/*
 * Wraps an int code in a value class whose equality, hash and text all come from the static *_impl
 * helpers, so the raw int and a boxed instance give the same results. Code 0 is exposed through
 * the accessor and 1 through Clear; box_impl makes a new instance on each call, so compare boxed
 * values with equals, not ==.
 */
package unnamed;

public final class AutoClearFocusBehavior {
   public static final AutoClearFocusBehaviorCompanion Companion = new AutoClearFocusBehaviorCompanion(null);
   public static final int Clear;
   public final int value;

   static {
      Clear = 1;
   }

   public AutoClearFocusBehavior(int value) {
      this.value = value;
   }

   public static final int access$getNone$cp() {
      return 0;
   }

   public static final AutoClearFocusBehavior box_impl(int value) {
      return new AutoClearFocusBehavior(value);
   }

   /**
    * Returns false for null or for any other type, since instanceof fails on both.
    */
   public static boolean equals_impl(int value, Object other) {
      if (!(other instanceof AutoClearFocusBehavior)) {
         return false;
      }
      return value == ((AutoClearFocusBehavior) other).value;
   }

   public static final boolean equals_impl0(int first, int second) {
      return first == second;
   }

   public static int hashCode_impl(int value) {
      return Integer.hashCode(value);
   }

   public static String toString_impl(int value) {
      return Strings.wrapInt(value, "AutoClearFocusBehavior(value=", ")");
   }

   @Override
   public final boolean equals(Object other) {
      return equals_impl(this.value, other);
   }

   @Override
   public final int hashCode() {
      return hashCode_impl(this.value);
   }

   @Override
   public final String toString() {
      return toString_impl(this.value);
   }
}
