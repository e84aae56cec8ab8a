package unnamed;

public abstract class FloatFlagsPacker {
   // Float bits in the upper 32 bits, flags in the lowest two bits
   public static final long packFloatWithFlags(float value, boolean flagA, boolean flagB) {
      // Example: 1.0f with only flagA set packs to 0x3F80000000000001.
      return InlineHelper.constructor_impl(((flagA ? 1L : 0L) | (flagB ? 2L : 0L)) & 0xffffffffL
              | (long) Float.floatToRawIntBits(value) << 32);
   }
}
