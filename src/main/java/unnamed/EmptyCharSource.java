/*
 * Shared char source over the empty string; its toString reports it as CharSource.empty().
 */
package unnamed;

public final class EmptyCharSource extends xf1 {

   public static final EmptyCharSource EMPTY;

   static {
      EMPTY = new EmptyCharSource("");
   }

   public EmptyCharSource(CharSequence sequence) {
      super(sequence);
   }

   @Override
   public final String toString() {
      return "CharSource.empty()";
   }
}
