/*
 * Wraps a float as a style mode, with NaN as the default value, -3 as normal and -4 as high.
 * Equality and hashing follow Float.compare and Float.hashCode, and toString maps the known values
 * to names.
 */
package unnamed;

public final class TextStyleMode {
    public static final TextStyleModeCompanion Companion = new TextStyleModeCompanion(null);
    public static final float defaultValue = Float.NaN;
    public static final float highValue = -4.0f;
    public static final float normalValue = -3.0f;
    public final float value;

    public TextStyleMode(float f) {
        this.value = f;
    }

    public static final float access$getDefault$cp() {
        return defaultValue;
    }

    public static final float access$getNormal$cp() {
        return normalValue;
    }

    public static final TextStyleMode box_impl(float f) {
        return new TextStyleMode(f);
    }

    public static boolean equals_impl(float f, Object obj) {
        // Unlike ==, Float.compare makes NaN equal to NaN, so two default modes are equal. It also
        // makes 0.0f and -0.0f differ.
        if (!(obj instanceof TextStyleMode) || Float.compare(f, ((TextStyleMode) obj).value) != 0) {
            return false;
        }
        return true;
    }

    public static final boolean equals_impl0(float f, float f2) {
        return Float.compare(f, f2) == 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return equals_impl(this.value, obj);
    }

    public final int hashCode() {
        return hashCode_impl(this.value);
    }

    public final String toString() {
        return toString_impl(this.value);
    }

    public static int hashCode_impl(float f) {
        return Float.hashCode(f);
    }

    public static String toString_impl(float f) {
        // Plain == is used here, so NaN matches neither constant. NaN, and any other value such as
        // 1.5f, prints as Default.
        if (f == normalValue) {
            return "Normal";
        }
        if (f == highValue) {
            return "High";
        }
        return "Default";
    }
}
