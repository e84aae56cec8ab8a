package com.torberio.scoop.data.model

/**
 * Severity levels for log entries: error, info and warning.
 */
enum class LogType {

    ERROR,
    INFO,
    WARNING
}
