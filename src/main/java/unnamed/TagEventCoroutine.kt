/*
 * Creates a tagged event on preferenceStoreImpl.insider, adds each parameter through the adder for
 * its runtime type, logs the result and builds the event. With no parameters, the event is built
 * at once.
 */
package unnamed

import java.util.Date
import timber.log.Timber

suspend fun tagEvent(
    tag: String,
    parameters: HashMap<String, Any?>?,
    preferenceStoreImpl: PreferenceStoreImpl
) {
    // Only null takes this branch. An empty map goes to the else branch, adds nothing and still
    // logs at INFO.
    if (parameters == null) {
        preferenceStoreImpl.insider.tagEvent(tag).build()
        Timber.tag("Insider_Tag").d(tag)
    } else {
        val insiderEvent = preferenceStoreImpl.insider.tagEvent(tag)
        try {
            for ((key, value) in parameters) {
                // Long, Float and null values match none of these types and throw.
                when (value) {
                    is String -> {
                        insiderEvent.addParameterWithString(key, value)
                    }

                    is Double -> {
                        insiderEvent.addParameterWithDouble(key, value)
                    }

                    is Int -> {
                        insiderEvent.addParameterWithInt(key, value)
                    }

                    is Boolean -> {
                        insiderEvent.addParameterWithBoolean(key, value)
                    }

                    is Date -> {
                        insiderEvent.addParameterWithDate(key, value)
                    }

                    else -> {
                        throw IllegalArgumentException("Unsupported type value for key $key")
                    }
                }
            }
            preferenceStoreImpl.firebaseLogEvent(
                LogLevel.INFO,
                "$tag: ${insiderEvent.parameters}"
            )
        } catch (e: Exception) {
            // After any failure, the whole map is added in one call and an ERROR is logged instead
            // of INFO. The event is still built.
            insiderEvent.addParameters(parameters)
            preferenceStoreImpl.firebaseLogEvent(LogLevel.ERROR, e.message, e)
        }
        Timber.tag("Insider_Tag").d("$tag: ${insiderEvent.parameters}")
        insiderEvent.build()
    }
}
