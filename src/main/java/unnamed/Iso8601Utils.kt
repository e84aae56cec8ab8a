package unnamed

import java.text.SimpleDateFormat
import java.util.Locale

object Iso8601Utils {

    /**
     * Validates if the given string is a valid ISO 8601 date string
     * @param iso8601String A string in ISO 8601 format
     * @return Boolean indicating whether the string is ISO 8601-formatted
     */
    fun isValidIsoDateTime(iso8601String: String): Boolean {
        val iso8601Regex = "^\\d{4}(-\\d{2}){0,2}?((^|T)\\d{2}(:\\d{2}(:\\d{2}(\\.\\d+)?)?)?" +
                "(Z|[\\+|-]\\d{2}:\\d{2})?)?$"

        // The pattern is anchored with ^ and $, so the whole string must match.
        if (!iso8601Regex.toRegex().containsMatchIn(iso8601String)) {
            // str is not in an iso8601 format
            return false
        }

        // split date from time (or was there no time?)
        val dateTimeParts = iso8601String.split("T").filter { it.isNotBlank() }

        // check if date portion contains a valid date
        val dateParts = dateTimeParts[0].split("-")
        // A missing month or day becomes 01, so "2021" is checked as "2021-01-01" and "2021-02" as
        // "2021-02-01".
        val dateString = dateParts[0] +
                "-" + (if (dateParts.size > 1) dateParts[1] else "01") +
                "-" + (if (dateParts.size > 2) dateParts[2] else "01")

        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Non-lenient, so "2021-02-30" fails instead of rolling into March.
        sdf.isLenient = false
        try {
            sdf.parse(dateString)
        } catch (e: Exception) {
            // the date does not exist
            return false
        }
        // the date is valid

        // if no time, we are good
        if (dateTimeParts.size <= 1) {
            return true
        }

        // check if time portion contains a valid time
        val timeParts = dateTimeParts[1]
            .substringBefore(".")
            .substringBefore("Z")
            .substringBefore("+")
            .substringBefore("-")
            .split(":")
            .filter { it.isNotBlank() }

        // hour
        if ((timeParts[0].toIntOrNull() ?: -1) !in 0..23) {
            return false
        }
        // minute
        if (timeParts.size > 1) {
            // Fraction and zone were already cut off at the first '.', 'Z', '+' or '-', so
            // "10:30:15.5+02:00" gives the parts 10, 30 and 15.
            if ((timeParts[1].toIntOrNull() ?: -1) !in 0..59) {
                return false
            }
        } else {
            // no minute and no second is valid
            return true
        }
        // second
        if (timeParts.size > 2) {
            // The range ends at 59, so a leap second of 60 is rejected.
            if ((timeParts[2].toIntOrNull() ?: -1) !in 0..59) {
                return false
            }
        }

        // all elements of the time are valid
        return true
    }

    /**
     * Parses a duration as an ISO 8601 duration string
     * @param iso8601String A duration string in ISO 8601 format
     * @return Double representing the duration in milliseconds
     */
    fun parseIsoDurationMillis(iso8601String: String): Double {
        // Handles PnYnMnDTnHnMnS forms; years and months are converted using an average
        // 365.2425-day year.
        var processCursor = 0
        // 'M' means months before 'T' and minutes after it.
        var processingTime = false
        var durationMS = 0.0

        // A comma is accepted as the decimal mark, so "PT1,5S" gives 1500 ms.
        val durationString = iso8601String.replace(",", ".")
        for (i in durationString.indices) {
            when (durationString[i]) {
                'T' -> {
                    processCursor = i + 1
                    processingTime = true
                }
                'P' -> {
                    processCursor = i + 1
                }
                'Y' -> {
                    // A number that doesn't parse counts as 0 rather than failing.
                    durationMS += (durationString
                        .slice(processCursor until i).toDoubleOrNull() ?: 0.0)* 365.2425 * 24.0 * 3600.0 * 1000.0
                    processCursor = i + 1
                }
                'M' -> {
                    val value = durationString
                        .slice(processCursor until i).toDoubleOrNull() ?: 0.0
                    // P1M is 30.436875 days, one twelfth of 365.2425, which is 2,629,746,000 ms.
                    // PT1M is 60,000 ms.
                    durationMS += (if (processingTime) value * 60.0 else value * 30.436875 * 24.0 * 3600.0) * 1000.0
                    processCursor = i + 1
                }
                'H' -> {
                    durationMS += (durationString
                        .slice(processCursor until i).toDoubleOrNull() ?: 0.0) * 3600.0 * 1000.0
                    processCursor = i + 1
                }
                'D' -> {
                    durationMS += (durationString
                        .slice(processCursor until i).toDoubleOrNull() ?: 0.0) * 24.0 * 3600.0 * 1000.0
                    processCursor = i + 1
                }
                'S' -> {
                    durationMS += (durationString
                        .slice(processCursor until i).toDoubleOrNull() ?: 0.0) * 1000.0
                    processCursor = i + 1
                }
            }
        }
        // For example, "PT1H30M" gives 5,400,000 ms.
        return durationMS
    }
}
