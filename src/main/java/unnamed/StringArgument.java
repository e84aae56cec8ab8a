/*
 * Wraps a single string and restores it from a Bundle stored under a fixed key.
 */
package unnamed;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

import android.os.Bundle;

public final class StringArgument {

    public static final String VALUE_KEY = Util.intToStringMaxRadix(0);

    /** A string value. */
    public final String value;

    public StringArgument(String value) {
        this.value = value;
    }

    public static StringArgument fromBundle(Bundle bundle) {
        // A bundle with no string under the key fails the not-null assertion.
        return new StringArgument(Assertions.checkNotNull(bundle.getString(VALUE_KEY)));
    }
}
