package unnamed;

public abstract class VisibilityMapping {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[TransitionPhase.values().length];

      try {
         mapping[TransitionPhase.Visible.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[TransitionPhase.PreEnter.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[TransitionPhase.PostExit.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$0 = mapping;
   }
}
