/*
 * Sends events and user attributes to Insider on a background IO coroutine and echoes a summary of
 * each to Firebase Analytics. track can add the user id and a timestamp to the parameter map, then
 * insiderLog turns each value into a typed Insider parameter and builds the event.
 * trackInsiderAttr sets a typed custom attribute on the current Insider user. Conversion failures
 * become an exception event and a Crashlytics record. initialize must run first.
 */
package com.torberio.scoop.core.tracker

import androidx.core.os.bundleOf

import unnamed.getCurrentTimeFormatted
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pelteno.insider.Insider

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

import kotlin.coroutines.CoroutineContext

class TrackingServiceImpl : TrackingService, CoroutineScope {

    private lateinit var firebaseCrashlytics: FirebaseCrashlytics
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var insider: Insider
    /**
     * Read when the background block runs, not when track is called.
     */
    var userId: Int = 0

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    // Runs the block in the background without waiting for it
    private fun voidLaunch(block: suspend CoroutineScope.() -> Unit) {
        launch(coroutineContext, block = block)
    }

    override fun track(
        name: String, params: HashMap<String, Any>?,
        withUserId: Boolean, withDate: Boolean,
    ) {
        voidLaunch {
            // Adds to the caller's own map, so the caller sees these keys afterwards. With a null
            // map, both flags have no effect.
            if (withUserId) params?.put(user_id, userId)
            if (withDate) params?.put(timestamp, getCurrentTimeFormatted())
            insiderLog(name, params)
        }
    }

    internal fun insiderLog(eventName: String, params: HashMap<String, Any>?) {
        // Without parameters the event is built bare, and nothing is sent to Firebase Analytics.
        if (params == null) {
            insider.tagEvent(eventName).build()
            Timber.tag(TAG_INSIDER).d(eventName)
        } else {
            val insiderEvent = insider.tagEvent(eventName)
            try {
                // Only the five listed types are accepted. A Long such as 2L or a Float matches
                // none of them and throws, which ends the loop early.
                params.forEach { (key, value) ->
                    when (value) {
                        is String -> insiderEvent.addParameterWithString(key, value)
                        is Double -> insiderEvent.addParameterWithDouble(key, value)
                        is Int -> insiderEvent.addParameterWithInt(key, value)
                        is Boolean -> insiderEvent.addParameterWithBoolean(key, value)
                        is Date -> insiderEvent.addParameterWithDate(key, value)
                        else -> throw IllegalArgumentException("Unsupported type value for key $key")
                    }
                }
                // Only reached when every entry converted. The Firebase event reuses the Insider
                // event name.
                firebaseLog(name = eventName, message = insiderEvent.parameters.toString())
            } catch (ex: Exception) {
                // Hands the whole map to Insider on top of the entries added before the failure.
                // Which entries those were depends on HashMap iteration order.
                insiderEvent.addParameters(params)
                firebaseLog(EXCEPTION, ex.message, ex)
            }
            Timber.tag(TAG_INSIDER).d("$eventName: ${insiderEvent.parameters}")
            insiderEvent.build()
        }
    }

    /**
     * Puts the message under a single bundle key. Crashlytics is called only when an exception is
     * passed.
     */
    internal fun firebaseLog(name: String, message: String?, exception: Throwable? = null) {
        firebaseAnalytics.logEvent(name, bundleOf(MESSAGE to message))
        exception?.let { firebaseCrashlytics.recordException(it) }
    }

    override fun trackInsiderAttr(eventName: String, value: Any) {
        voidLaunch {
            try {
                // Unlike insiderLog, an unsupported type sets nothing on the user, and only the
                // exception is reported.
                when (value) {
                    is String -> insider.currentUser.setCustomAttributeWithString(
                        eventName, value
                    )

                    is Double -> insider.currentUser.setCustomAttributeWithDouble(
                        eventName, value
                    )

                    is Int -> insider.currentUser.setCustomAttributeWithInt(eventName, value)
                    is Date -> insider.currentUser.setCustomAttributeWithDate(eventName, value)
                    is Boolean -> insider.currentUser.setCustomAttributeWithBoolean(
                        eventName, value
                    )

                    else -> throw IllegalArgumentException("Unsupported type value")
                }
                Timber.tag(TAG_INSIDER).d("attribute name $eventName: $value")

                firebaseLog(name = eventName, message = value.toString())
            } catch (ex: Exception) {
                firebaseLog(EXCEPTION, ex.message, ex)
            }
        }
    }

    /**
     * Must run before any background block of track or trackInsiderAttr executes, or reading a
     * lateinit field there throws.
     */
    override fun initialize(
        firebaseCrashlytics: FirebaseCrashlytics,
        firebaseAnalytics: FirebaseAnalytics,
        insider: Insider,
        userId: Int,
    ) {
        this.firebaseCrashlytics = firebaseCrashlytics
        this.firebaseAnalytics = firebaseAnalytics
        this.insider = insider
        this.userId = userId
    }

    companion object {
        private const val TAG_INSIDER = "Insider_Tag"
        private const val EXCEPTION = "exception"
        private const val MESSAGE = "message"
    }

}
