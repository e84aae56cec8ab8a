/*
 * Stores a three-state boolean option (unset, explicit true or explicit false) and converts it to
 * and from an Android Bundle under a type tag of 0. fromBundle reverses toBundle. Equality
 * compares both fields, so an unset option never equals an explicit false one.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class BooleanFlagOption extends BundledOption {
    /**
     * Both keys come from small integers passed through Util.intToStringMaxRadix, and they must
     * differ from BundledOption.FIELD_TYPE because all three share one bundle.
     */
    public static final String FIELD_HAS_VALUE = Util.intToStringMaxRadix(1);
    public static final String FIELD_VALUE = Util.intToStringMaxRadix(2);
    public final boolean hasExplicitValue;
    public final boolean value;

    /**
     * This is the unset state; value is false here and has meaning only when hasExplicitValue is
     * true.
     */
    public BooleanFlagOption() {
        this.hasExplicitValue = false;
        this.value = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BooleanFlagOption booleanFlagOption)) {
            return false;
        }
        return value == booleanFlagOption.value && hasExplicitValue == booleanFlagOption.hasExplicitValue;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Boolean.valueOf(hasExplicitValue), Boolean.valueOf(value));
    }

    @Override
    public final boolean isExplicit() {
        return this.hasExplicitValue;
    }

    @Override
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(BundledOption.FIELD_TYPE, 0);
        bundle.putBoolean(FIELD_HAS_VALUE, this.hasExplicitValue);
        bundle.putBoolean(FIELD_VALUE, this.value);
        return bundle;
    }

    /**
     * Rejects any bundle whose type tag is not 0, including one with no tag, which reads as -1. If
     * the has-value flag is absent it reads false, so the result is the unset option and
     * FIELD_VALUE is ignored.
     */
    public static BooleanFlagOption fromBundle(Bundle bundle) {
        Preconditions4.checkArgument(bundle.getInt(BundledOption.FIELD_TYPE, -1) == 0);
        if (bundle.getBoolean(FIELD_HAS_VALUE, false)) {
            return new BooleanFlagOption(bundle.getBoolean(FIELD_VALUE, false));
        }
        return new BooleanFlagOption();
    }

    public BooleanFlagOption(boolean value2) {
        this.hasExplicitValue = true;
        this.value = value2;
    }
}
