/*
 * Wraps an int direction code in the manner of a Kotlin value class. The constants are plain ints
 * 1 to 6, and the static *_impl helpers work on raw ints. box_impl makes an object whose equals,
 * hashCode and toString delegate to those helpers, so boxed and raw forms give the same answers.
 */
package unnamed;

public final class RelativeDirection {
   public static final RelativeDirectionCompanion Companion = new RelativeDirectionCompanion(null);
   public final int value;
   public static final int Before = constructor_impl(1);
   public static final int After = constructor_impl(2);
   public static final int Left = constructor_impl(3);
   public static final int Right = constructor_impl(4);
   public static final int Above = constructor_impl(5);
   public static final int Below = constructor_impl(6);

   /**
    * Identity, so each constant is just its code.
    */
   public static int constructor_impl(int value) {
      return value;
   }

   public static final RelativeDirection box_impl(int value) {
      return new RelativeDirection(value);
   }

   public static final boolean equals_impl0(int first, int second) {
      return first == second;
   }

   @Override
   public final String toString() {
      return toString_impl(this.value);
   }

   @Override
   public final int hashCode() {
      return hashCode_impl(this.value);
   }

   @Override
   public final boolean equals(Object other) {
      return equals_impl(this.value, other);
   }

   public RelativeDirection(int value) {
      this.value = value;
   }

   public static int hashCode_impl(int $this) {
      return Integer.hashCode($this);
   }

   public static boolean equals_impl(int $this, Object other) {
      if (!(other instanceof RelativeDirection)) {
         return false;
      } else {
         // Equal only to another boxed RelativeDirection with the same code; a raw Integer never
         // compares equal.
         return $this == ((RelativeDirection)other).value;
      }
   }

   public static String toString_impl(int $this) {
      // Maps codes 1 to 6 to their names, e.g. 4 gives "Right". Any other code, such as 0 or 7,
      // falls through to the last string.
      return equals_impl0($this, Before) ? "Before" : (equals_impl0($this, After) ? "After" : (equals_impl0($this, Left) ? "Left" : (equals_impl0($this, Right) ? "Right" : (equals_impl0($this, Above) ? "Above" : (equals_impl0($this, Below) ? "Below" : "invalid LayoutDirection")))));
   }
}
