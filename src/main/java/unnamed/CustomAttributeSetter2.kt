/*
 * Sets one custom attribute on the current user, choosing the setter from the value's runtime
 * type, and logs the pair on success or reports an error event on failure.
 */
package unnamed

import java.util.Date

import timber.log.Timber

internal fun PreferenceStoreImpl.customAttributeSetter2(value: Any?, key: String) {
    try {
        // Float, Long and null values match no branch and reach the exception, which is caught
        // below and never rethrown.
        when (value) {
            is String -> insider.currentUser.setCustomAttributeWithString(key, value)
            is Double -> insider.currentUser.setCustomAttributeWithDouble(key, value)
            is Int -> insider.currentUser.setCustomAttributeWithInt(key, value)
            is Date -> insider.currentUser.setCustomAttributeWithDate(key, value)
            is Boolean -> insider.currentUser.setCustomAttributeWithBoolean(key, value)
            else -> throw IllegalArgumentException("Unsupported type value")
        }
        Timber.tag("Insider_Tag").a("attribute name ${key}: $value")
    } catch (ex: Exception) {
        firebaseLogEvent(LogLevel.ERROR, ex.message)
    }
}
