/*
 * Maps ReportingMode ordinals to case numbers, with STRICT as 1, LOG as 2 and QUIET as 3; a
 * constant missing at run time leaves its slot at 0, and the filled array is published only after
 * all three attempts have run.
 */
package unnamed;

public abstract class ModeSwitchMappings {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[ReportingMode.values().length];
      try {
         mapping[ReportingMode.STRICT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[ReportingMode.LOG.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[ReportingMode.QUIET.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $EnumSwitchMapping$0 = mapping;
   }
}
