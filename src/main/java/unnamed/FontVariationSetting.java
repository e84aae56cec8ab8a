/*
 * Immutable pair of a font variation axis name and its value, compared and hashed on both fields.
 */
package unnamed;

public final class FontVariationSetting implements ha4 {
    public final String axisName;
    public final float value;

    public FontVariationSetting(String axisName, float value) {
        this.axisName = axisName;
        this.value = value;
    }

    @Override
    public final float a() {
        return this.value;
    }

    @Override
    public final String b() {
        return this.axisName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FontVariationSetting)) {
            return false;
        } else {
            FontVariationSetting setting = (FontVariationSetting)other;
            if (!wl5.areEqual(this.axisName, setting.axisName)) {
                return false;
            } else {
                // Uses float ==, so 0.0 equals -0.0 and a NaN value is never equal to another NaN
                // value.
                return this.value == setting.value;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination of both fields; a null axis name throws here.
        int result = this.axisName.hashCode();
        return result * 31 + Float.hashCode(this.value);
    }

    @Override
    public final String toString() {
        // Example output: FontVariation.Setting(axisName='wght', value=700.0).
        return "FontVariation.Setting(axisName='" + this.axisName + "', value=" + this.value + ')';
    }
}
