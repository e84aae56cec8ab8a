package unnamed

import timber.log.Timber

/**
 * App-wide log calls, handed on to Timber.
 */
object AppLogger {
    fun e(message: String, throwable: Throwable? = null) {
        Timber.e(throwable, message)
    }

    fun d(tag: String, message: String) {
        Timber.tag(tag).d(message)
    }
}
