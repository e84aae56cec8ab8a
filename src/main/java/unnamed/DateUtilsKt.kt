/*
 * Formats the current time and reformats ISO-8601 timestamp strings into readable English or
 * Indonesian forms; the parsers return null or false on bad input rather than throwing.
 */
package unnamed

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone

const val FORMAT_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ssXXX"
const val FORMAT_DATE_TIME_MILLIS = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
const val READABLE_DATE = "dd MMM yyyy"
const val READABLE_DATE_TIME = "dd MMM yyyy HH:mm"

val INDONESIAN_FORMATTER: DateTimeFormatter =
    DateTimeFormatter.ofPattern("EEEE, dd MMMM yyyy, HH:mm", Locale("id", "ID"))

/**
 * Uses the device's default time zone and the US locale, so month names stay English whatever the
 * device language.
 */
fun getCurrentDate(pattern: String = READABLE_DATE): String =
    SimpleDateFormat(pattern, Locale.US).format(Date())

fun getCurrentDateTime(pattern: String = READABLE_DATE_TIME): String =
    SimpleDateFormat(pattern, Locale.US).format(Date())

/**
 * Reads the clock in the Asia/Jakarta zone, so the result is the same on a device set to any other
 * zone.
 */
fun getCurrentJakartaDateTime(): String {
    val zoneFormatter = ZonedDateTime.now(ZoneId.of("Asia/Jakarta"))
    return zoneFormatter.format(INDONESIAN_FORMATTER)
}

fun getCurrentTimeFormatted(): String {
    val cal = LocalDateTime.now()
    val formatNow = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
    return cal.format(formatNow)
}

fun isDefaultDate(dateString: String): Boolean {
    // Define the default LocalDateTime
    val defaultDateTime = LocalDateTime.of(1, 1, 1, 0, 0, 0)

    // Parse the input date string into a LocalDateTime
    val inputDateTime = try {
        // An offset is dropped, not converted, so midnight of year 1 at any offset still counts as
        // the default.
        OffsetDateTime.parse(dateString).toLocalDateTime()
    } catch (e: Exception) {
        try {
            LocalDateTime.parse(dateString)
        } catch (e: Exception) {
            return false
        }
    }

    // Check if the input date is the default date
    return try {
        inputDateTime == defaultDateTime
    } catch (e: Exception) {
        false
    }
}

fun toFormattedDate(dateString: String, pattern: String = READABLE_DATE): String? {
    return try {
        // A dot picks the pattern with three fraction digits.
        val iso = if (dateString.contains(".")) {
            FORMAT_DATE_TIME_MILLIS
        } else {
            FORMAT_DATE_TIME
        }
        val isoInputFormat = SimpleDateFormat(iso, Locale.US).apply {timeZone = TimeZone.getTimeZone(ZoneOffset.UTC)}
        val date = isoInputFormat.parse(dateString) ?: return null

        // Output is also in UTC, so the displayed day can differ from the local day near midnight.
        val simpleDateFormat = SimpleDateFormat(pattern, Locale.US).apply {timeZone = TimeZone.getTimeZone(ZoneOffset.UTC)}
        simpleDateFormat.format(date)
    } catch (e: Throwable) {
        null
    }
}

fun toReadableDateTime(dateString: String): String? {
    return try {
        // Fractional input is read as an ISO instant, so a fraction of any length is kept exact.
        val date = if (dateString.contains(".")) {
            Date.from(Instant.parse(dateString))
        } else {
            // The XXX field reads the offset from the text, so that offset overrides the UTC zone
            // set here.
            SimpleDateFormat(FORMAT_DATE_TIME, Locale.US).apply {timeZone = TimeZone.getTimeZone("UTC")}.parse(dateString) ?: return null
        }

        val displayFormat = SimpleDateFormat("EEEE, dd MMMM yyyy, HH:mm", Locale("id", "ID"))
        // Shown in the device's zone with Indonesian names, unlike toFormattedDate, which stays in
        // UTC.
        displayFormat.timeZone = TimeZone.getDefault()

        displayFormat.format(date)
    } catch (e: Throwable) {
        null
    }
}
