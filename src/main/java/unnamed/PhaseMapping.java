/*
 * Lookup table from PointerEventPass ordinals to switch case numbers 1 to 3. Catching
 * NoSuchFieldError skips any constant missing at runtime, which leaves its slot at 0.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerEventPass;

public abstract class PhaseMapping {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[PointerEventPass.values().length];

      try {
         mapping[PointerEventPass.Initial.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PointerEventPass.Final.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PointerEventPass.Main.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$0 = mapping;
   }
}
