/*
 * Prefixes a message with the given class name and sends it to the Timber level chosen by type,
 * which defaults to DEBUG. Null arguments print as "null".
 */
package com.torberio.scoop.presentation.utils.utility.log

import timber.log.Timber

object LogError {
    fun logs(
        type: LogType = LogType.DEBUG,
        currentClass: String?,
        message: String?,
    ) {
        when (type) {
            LogType.DEBUG -> Timber.d("$currentClass: $message")

            LogType.ERROR -> Timber.e("$currentClass: $message")

            LogType.INFO -> Timber.i("$currentClass: $message")

            LogType.WARNING -> Timber.w("$currentClass: $message")
        }
    }

    enum class LogType {
        ERROR,
        DEBUG,
        INFO,
        WARNING,
    }
}
