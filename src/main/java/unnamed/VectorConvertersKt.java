/*
 * Builds, once when the class loads, nine shared two-way converters, each from a pair of
 * conversion functions. One getVectorConverter overload per companion type returns the matching
 * converter. A linear interpolation helper is also provided.
 */
package unnamed;

public abstract class VectorConvertersKt {
    public static final TypeConverter floatConverter;
    public static final TypeConverter intConverter;
    public static final TypeConverter dpConverter;
    public static final TypeConverter dpOffsetConverter;
    public static final TypeConverter sizeConverter;
    public static final TypeConverter offsetConverter;
    public static final TypeConverter intOffsetConverter;
    public static final TypeConverter intSizeConverter;
    public static final TypeConverter rectConverter;

    static {
        // As with toVector and fromVector here, the first function of each pair below is the
        // forward conversion and the second is the reverse. Each function object is built with the
        // number shown.
        SwitchFunction2 toVector = new SwitchFunction2(22);
        MixedQueryFunction fromVector = new MixedQueryFunction(9);
        floatConverter = TwoWayConverter(toVector, fromVector);
        intConverter = TwoWayConverter(new SwitchFunction2(23), new SwitchFunction2(24));
        dpConverter = TwoWayConverter(new SwitchFunction2(25), new SwitchFunction2(26));
        dpOffsetConverter = TwoWayConverter(new SwitchFunction2(27), new SwitchFunction2(28));
        sizeConverter = TwoWayConverter(new SwitchFunction2(29), new MixedQueryFunction(0));
        offsetConverter = TwoWayConverter(new MixedQueryFunction(1), new MixedQueryFunction(2));
        intOffsetConverter = TwoWayConverter(new MixedQueryFunction(3), new MixedQueryFunction(4));
        intSizeConverter = TwoWayConverter(new MixedQueryFunction(5), new MixedQueryFunction(6));
        rectConverter = TwoWayConverter(new MixedQueryFunction(7), new MixedQueryFunction(8));
    }

    /**
     * The companion argument is not read; it only picks the overload, so every call returns the
     * same shared instance.
     */
    public static final TypeConverter getVectorConverter(FloatCompanion floatCompanion) {
        return floatConverter;
    }

    public static final TypeConverter getVectorConverter(IntCompanion intCompanion) {
        return intConverter;
    }

    public static final TypeConverter getVectorConverter(RectValue.Companion rectCompanion) {
        return rectConverter;
    }

    public static final TypeConverter getVectorConverter(DpCompanion dpCompanion) {
        return dpConverter;
    }

    public static final TypeConverter getVectorConverter(DpOffsetCompanion dpOffsetCompanion) {
        return dpOffsetConverter;
    }

    public static final TypeConverter getVectorConverter(SizeCompanion sizeCompanion) {
        return sizeConverter;
    }

    public static final TypeConverter getVectorConverter(OffsetCompanion offsetCompanion) {
        return offsetConverter;
    }

    public static final TypeConverter getVectorConverter(IntOffsetCompanion intOffsetCompanion) {
        return intOffsetConverter;
    }

    public static final TypeConverter getVectorConverter(IntSizeCompanion intSizeCompanion) {
        return intSizeConverter;
    }

    /**
     * The type parameters are not used in the body; the converter is a LambdaPair holding both
     * functions in the order given.
     */
    public static final <T, V extends AnimationVector> TypeConverter TwoWayConverter(Function1 function1, Function1 function12) {
        return new LambdaPair(function1, function12);
    }

    /**
     * Blends from f toward f2 by fraction f3. A fraction of 0 gives f and 1 gives f2; lerp(2, 10,
     * 0.25) = 10*0.25 + 2*0.75 = 4. Fractions outside 0 to 1 extrapolate.
     */
    public static final float lerp(float f, float f2, float f3) {
        return (f2 * f3) + (f * (1.0f - f3));
    }
}
