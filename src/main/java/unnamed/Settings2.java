/*
 * Immutable collection of settings that rejects duplicate keys at construction and compares by its
 * list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Settings2 {
    public static final int $stable = 0;
    public final List settings;

    public Settings2(Setting... settingsArray) {
        // Each key is counted over the whole array, which takes O(n²) time. Every setting matches
        // itself, so any count above 1 means a duplicate.
        for (Setting setting : settingsArray) {
            String key = setting.getKey();
            int count = 0;
            for (Setting other : settingsArray) {
                if (Intrinsics.areEqual(other.getKey(), key)) {
                    count++;
                }
            }
            if (count != 1) {
                ArrayList list = new ArrayList();
                for (Setting other : settingsArray) {
                    if (Intrinsics.areEqual(other.getKey(), key)) {
                        list.add(other);
                    }
                }
                // For keys a, b, a, the first a builds a message that lists both a entries.
                ErrorUtils.throwIllegalArgumentException("'" + key + "' must be unique. " + "Actual [" + list + "]");
            }
        }
        // The list is stored only after every key has passed the check.
        this.settings = ArrayExtensionsKt.toList(settingsArray);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Settings2)) {
            return false;
        }
        List settings = ((Settings2) obj).settings;
        if (!Intrinsics.areEqual(this.settings, settings)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equality and hashing both depend only on settings, which keeps them consistent.
        return this.settings.hashCode();
    }

    @Override
    public final String toString() {
        return "Settings" + "(settings=" + this.settings + ")";
    }
}
