/*
 * Builds the platform serializers module. It registers entries for Size, SizeF and SparseArray on
 * a builder, then returns the builder's result from f.
 */
package unnamed;

import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

public abstract class PlatformSerializers
{
    public static final SerialModule getDefaultSerializersModuleOnPlatform() {
        final kotlinx.serialization.modules.c_2 builder = new kotlinx.serialization.modules.c_2();
        builder.e(Reflection.getOrCreateKotlinClass(Size.class), SizeSerializer.INSTANCE);
        builder.e(Reflection.getOrCreateKotlinClass(SizeF.class), SizeFSerializer.INSTANCE);
        // SparseArray is registered through c with a LoadStateComparator, while the two size types
        // go through e with singleton serializers.
        builder.c(Reflection.getOrCreateKotlinClass(SparseArray.class), new LoadStateComparator(18));
        return builder.f();
    }
}
