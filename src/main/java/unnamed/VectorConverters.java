/*
 * Always hands out the shared default vector converter; getVectorConverter ignores its
 * converterFactory argument.
 */
package unnamed;

public abstract class VectorConverters{
    public static final DefaultVectorConverter defaultConverter = DefaultVectorConverter.INSTANCE;

    public static final ObjectFunction getVectorConverter(final ColorConversionKt converterFactory) {
        return defaultConverter;
    }
}
