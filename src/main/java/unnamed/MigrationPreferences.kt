/*
 * Reads string and string-set values from SharedPreferences. Each read first passes through
 * checkKeyAllowed. A null key set lets every key through.
 */
package unnamed

import android.content.SharedPreferences

class MigrationPreferences(
    val preferences: SharedPreferences,
    val migrationKeys: Set<String>?,
) {
    fun getString(key: String, defaultValue: String? = null): String? {
        checkKeyAllowed(key)
        return preferences.getString(key, defaultValue)
    }

    fun getStringSet(key: String, defaultValue: Set<String>? = null): MutableSet<String>? {
        checkKeyAllowed(key)
        // The stored set is copied into a new mutable set. The result is null only when nothing is
        // stored and the default is null.
        return preferences.getStringSet(key, defaultValue)?.toMutableSet()
    }

    // When a key set is given, only those keys may be read.
    fun checkKeyAllowed(key: String) {
        if (migrationKeys != null) {
            // A disallowed key throws IllegalStateException before any read happens.
            check(key in migrationKeys) { "Can't access key outside migration: $key" }
        }
    }
}
