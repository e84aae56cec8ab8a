/*
 * Names five dex statistic kinds, each with a long code equal to its position, from 0 to 4.
 */
package unnamed;

public enum DexStatType {
   DEX_FILES(0L),
   EXTRA_DESCRIPTORS(1L),
   CLASSES(2L),
   METHODS(3L),
   AGGREGATION_COUNT(4L);

   public final long value;

   DexStatType(long value) {
      this.value = value;
   }

   public long getValue() {
      return this.value;
   }
}
