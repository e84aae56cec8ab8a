/*
 * Reads one boolean from SharedPreferences lazily, keeps it in memory, and writes changes back
 * through an editor while updating that cached copy.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Objects;

public final class BooleanPreference {
    public final PreferenceSource2 preferences;
    public final String key;
    public final boolean defaultValue;
    public boolean loaded;
    public boolean cachedValue;

    /**
     * The first call reads the stored value, or defaultValue when the key is absent, and marks it
     * loaded. Later calls return the cache without touching SharedPreferences.
     */
    public final boolean get() {
        if (!this.loaded) {
            this.loaded = true;
            this.cachedValue = this.preferences.getSharedPreferences().getBoolean(this.key, this.defaultValue);
        }

        return this.cachedValue;
    }

    /**
     * apply() queues the disk write, and the cache is updated directly. loaded is not set here, so
     * a get() that comes after set() with no earlier get() still reads from SharedPreferences.
     */
    public final void set(boolean value) {
        SharedPreferences.Editor editor = this.preferences.getSharedPreferences().edit();
        editor.putBoolean(this.key, value);
        editor.apply();
        this.cachedValue = value;
    }

    public BooleanPreference(PreferenceSource2 preferences, String key, boolean defaultValue) {
        Objects.requireNonNull(preferences);
        NullCheck.checkNotEmpty(key);
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
