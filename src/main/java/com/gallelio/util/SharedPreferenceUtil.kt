/*
 * Keeps string values under caller-chosen keys in one app-private preferences file, which each
 * method looks up again by name.
 */
package com.gallelio.util

import android.content.Context

/** Reader settings kept per edition (book state, font, theme, alignment, reading mode) as JSON strings. */
object SharedPreferenceUtil {
    private const val PREFS_NAME = "reader_preferences"

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getSharedPreferencesString(context: Context, key: String, defaultValue: String?): String? =
        prefs(context).getString(key, defaultValue)

    @JvmStatic
    fun putSharedPreferencesString(context: Context, key: String, value: String?) {
        // apply updates the in-memory copy at once and writes to disk later, so a read right after
        // sees the new value; a null value removes the key, as in remove.
        prefs(context).edit().putString(key, value).apply()
    }

    @JvmStatic
    fun removeSharedPreferencesKey(context: Context, key: String) {
        prefs(context).edit().remove(key).apply()
    }
}
