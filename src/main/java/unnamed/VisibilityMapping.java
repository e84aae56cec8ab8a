/*
 * Lookup table from EnterExitState ordinals to switch case numbers 1 to 3. A constant missing at
 * runtime is skipped through NoSuchFieldError, and its slot stays 0.
 */
package unnamed;

import androidx.compose.animation.EnterExitState;

public abstract class VisibilityMapping {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[EnterExitState.values().length];

      try {
         mapping[EnterExitState.Visible.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[EnterExitState.PreEnter.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[EnterExitState.PostExit.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$0 = mapping;
   }
}
