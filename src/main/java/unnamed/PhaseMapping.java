package unnamed;

public abstract class PhaseMapping {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[PointerPass.values().length];

      try {
         mapping[PointerPass.Initial.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PointerPass.Final.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[PointerPass.Main.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$0 = mapping;
   }
}
