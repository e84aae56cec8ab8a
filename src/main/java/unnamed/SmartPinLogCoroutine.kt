package unnamed

import timber.log.Timber

// Failures of the analytics block are only logged, never rethrown.
suspend fun smartPinLog(block: suspend () -> Unit) {
    try {
        block()
    } catch (error: Throwable) {
        // The tag is set right before logging because Timber applies it only to the next call.
        Timber.Forest.tag("ReaderApp")
        Timber.Forest.e(error, "SmartPin analytics failed")
    }
}
