/*
 * Helpers that format the current time, or a given Date, as strings in fixed patterns.
 */
package com.torberio.scoop.core.extensions

import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

val currentTimeFormatted: String
    get() = run {
        LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
    }


/**
 * The clock is read again on every access, and month abbreviations come from Locale.US through the
 * helper below.
 */
val currentDate: String
    get() = run {
        Calendar.getInstance().time.getStringTimeStampWithDate("dd MMM yyyy HH:mm")
    }

/**
 * A new SimpleDateFormat is created on each call.
 */
fun Date.getStringTimeStampWithDate(formatPattern: String = "dd MMM yyyy"): String =
    SimpleDateFormat(formatPattern, Locale.US).format(this)
