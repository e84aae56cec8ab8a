/*
 * Adapts a block that maps one int to another into a function on a packed 64-bit value holding two
 * ints, one in the high 32 bits and one in the low 32 bits. $mode picks which half the block is
 * applied to. It also picks whether the other half is kept, giving a PackedSize, or cleared to
 * zero, giving a PackedOffset. The block must return a Number, whose intValue is used.
 */
package unnamed;

public final class UnsignedLambda extends LambdaBase implements UnaryFunction {
    public final UnaryFunction $block;
    public final int $mode;

    public UnsignedLambda(int mode, UnaryFunction block) {
        super(1);
        this.$mode = mode;
        this.$block = block;
    }

    @Override
    public final Object invoke(Object p0) {
        long j;
        long jConstructor_impl;
        long jConstructor_impl2;
        long jConstructor_impl3;
        long jConstructor_impl4;
        long jConstructor_impl5;
        long jConstructor_impl6;
        long jConstructor_impl7;
        // The high half is read as j2 >> 32 and the low half as j2 & 4294967295L, the 32-bit mask.
        long j2 = ((PackedSize) p0).packed;
        switch (this.$mode) {
            // Modes 0 and 2 replace the high half and keep the low half. Example: packed (10, 20),
            // which is 0x0000000A_00000014, with a doubling block gives (20, 20), which is
            // 0x00000014_00000014.
            case 0:
                j = j2 & 4294967295L;
                jConstructor_impl = PackedSize.constructor_impl(j | (((long) ((Number) this.$block.invoke(Integer.valueOf((int) (j2 >> 32)))).intValue()) << 32));
                return PackedSize.box_impl(jConstructor_impl);
            case 1:
                // Modes 1 and 3 replace the low half and keep the high half. The new low value is
                // masked to 32 bits so that a negative int does not spread sign bits into the high
                // half.
                jConstructor_impl7 = PackedSize.constructor_impl((((Number) this.$block.invoke(Integer.valueOf((int) (j2 & 4294967295L)))).intValue() & 4294967295L) | (((long) ((int) (j2 >> 32))) << 32));
                return PackedSize.box_impl(jConstructor_impl7);
            case 2:
                j = j2 & 4294967295L;
                jConstructor_impl2 = PackedSize.constructor_impl(j | (((long) ((Number) this.$block.invoke(Integer.valueOf((int) (j2 >> 32)))).intValue()) << 32));
                return PackedSize.box_impl(jConstructor_impl2);
            case 3:
                jConstructor_impl3 = PackedSize.constructor_impl((((Number) this.$block.invoke(Integer.valueOf((int) (j2 & 4294967295L)))).intValue() & 4294967295L) | (((long) ((int) (j2 >> 32))) << 32));
                return PackedSize.box_impl(jConstructor_impl3);
            case 4:
                // Modes 4 and 6 put the block's result for the high half into the high half and
                // leave the low half 0. Example: high 10 with a doubling block gives
                // 0x00000014_00000000.
                long jIntValue = ((Number) this.$block.invoke(Integer.valueOf((int) (j2 >> 32)))).intValue();
                j = jIntValue;
                jConstructor_impl4 = PackedOffset.constructor_impl(j << 32);
                return PackedOffset.box_impl(jConstructor_impl4);
            case 5:
                // Mode 5, and any mode not matched above, put the masked result for the low half
                // into the low half and leave the high half 0.
                jConstructor_impl5 = PackedOffset.constructor_impl(4294967295L & ((Number) this.$block.invoke(Integer.valueOf((int) (j2 & 4294967295L)))).intValue());
                return PackedOffset.box_impl(jConstructor_impl5);
            case 6:
                long jIntValue2 = ((Number) this.$block.invoke(Integer.valueOf((int) (j2 >> 32)))).intValue();
                j = jIntValue2;
                jConstructor_impl6 = PackedOffset.constructor_impl(j << 32);
                return PackedOffset.box_impl(jConstructor_impl6);
            default:
                jConstructor_impl4 = PackedOffset.constructor_impl(4294967295L & ((Number) this.$block.invoke(Integer.valueOf((int) (j2 & 4294967295L)))).intValue());
                return PackedOffset.box_impl(jConstructor_impl4);
        }
    }
}
