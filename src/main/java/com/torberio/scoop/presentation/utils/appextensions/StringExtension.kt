/*
 * Helpers for dates, relative-time labels, input checks, currency text, slugs and URL segments,
 * written as top-level and extension functions with no shared mutable state beyond the constants
 * and the two formatter values. Server timestamps are parsed as GMT, while
 * getStringTimeStampWithDate and getDateNow display in the Asia/Jakarta zone whatever the device
 * zone is. extractLastPathSegment depends on isValidUrl, and getTimeAgo reads its labels from
 * string resources.
 */
package com.torberio.scoop.presentation.utils.appextensions

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.util.Patterns
import android.webkit.URLUtil

import com.torberio.scoop.R

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.TimeZone

const val API_KEY = "api-key"

const val CURRENCY_CODE_IDR = "IDR"

const val HTTP_SUCCESS: String = "success"
const val HTTP_ERROR: String = "error"
const val AUTHORIZATION = "Authorization"
const val ACCEPT = "Accept"
const val ACCEPT_VALUE = "*/*"
const val ICON_LOADING = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAADIAAAAyCAYAAAAeP4ixAAAACXBIWXMAAAsTAAALEwEAmpwYAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAV7SURBVHgB7ZlrbBRVFMfPPHZnu7ttF2iBVkoRgWLBGBATEmxAFDRiqkUkERQhEVGJISYImgiC2hAQBaJBqx98NCqpgBQpGBBKiS2GVzHIo6ZSFtou7Xbbfe/M3blznakW6nZl90638mV+yWbnnvvI/c+cc/bMXQADAwMDAwMDYGAAKS6tHNbUKhdYTTCUyGAWTHzIFUC+gjuYq1Xr512GFJJyIUs+PDS69nf/Ip5T5spYmUAIsPHGCSb2PAe4NmtIxrbDGx67AP0kZUIWb6sZe7HRU+oLy09ihZiSnceoSi0Wfp8jI3PVsU2zLoJOUiJk0iu7loVEvJEQkgk64RiQWZ4tPV827x2GYRSgpF9CXizba/31jPRBBCkvQYqw8Mx35z6fvwAoYUEn6t1nTtSjrakUoSETmAQ64EEnhS98vy6qKEuZWz1Uot4plgRYBppkhe1kWYbjWZiEZGyP5ww8y1wflmkp0RMoulxr9hu7Zza1yYe7dxoDUTDI4QDIkVC1LSNtY1bQX1e7d3Wgp7+iooJbe5ApMnGwXELKvJ4VOJZtGSSYZxzf/kQj6IBaiOpSbOHSigsyhgKIESD6OkD0t3cNdaQvvrB79d5Ea816s3Kas018V41sX7aFef349vm6RGhQC5mwbPcihKJf9bbJkSAE25ygKLLTLqAHnQc3N8H/DHWws6C82ruNfO0QcF1W06cSvjN/cMntEPH3vih4fM2Re0WEp2jXhGEg0nkdQh0uzd/AzHGbT329sh5uE1RZq8XTNaXnGmnx0NXWfS2YTZ15Q6DsaoL5W36odzS3Y96eDglZv2BKB1BAl34Zpkj7wrIEkY7WG2ZZls/U7ihtvdXUR9ceeKisqrFKwViAJLjv5Yo9pz+ZXwJJQiUkHImO1L5F1Z0IuVlFWG18daK5nk40EWNFSDa/SJgZBRRQxQgBhouKIUAh37/sdpO139VrLGoIEprxVEI4lmEkb3sfe0QMJV3tDhR0TwRFpGjI37cDK6MTzZVBCsIAQiUER/zX4tn9wfDUBFOBBEO7MtL4X7QY0Xym55MqqIJdDrrPqBtZEruFKFJmOBwzHF7vUe9/zT375RKtr2jBe1X5ARGzktrQ0tfJ/YemB92+Lzi7HRxjxoM5azjokUglRDBzNYFQtI+dtQiOCJuxQr1cn2iNb9+a4+zdtmQVj8ISBvB6INzsBEfBBHBMnAy0ULnWpcq150wmU12sneE4YGz210aPW3g/9BNvw3nw/HaCugikrrVys63l8ezm7KxMl9u/05IzNx+o6OsUgcY/INzaAjRQCykckVNuTRNOx9o1Hydp1pFKCNWMKXy+OJm1snPmFHEEf9q3h4D30jmggVpI+eZFIRyNrorXZ8nN0ZJSvvNaR2Xm8Kd22oeUzNReiXuPqa6u5rNHljwwYuzCbwIR5ghC8rh4a0k+DwIKdB8+5D285v0Iwitj7cjtgUhz8422xWzyRWX5LFaAmHiGJ0DGyzLJSrS+YOa3Bz2VyyFJdAtR7zSXN/vtclGKPhO7jNjSClK7G/RitZhPDrKR2Veu7PEmO0f3KYp69oQn59mWpduEz2LzviU3FyzDh3YXTLTYbcJPgNIeoRGhwUE/aKj/GXkbj+7LGjdTVMUUKeSfFKTun09PB5bnAYfDwCiJz9tYllVsVvOmp4vvWV5X93EAKEnZkeldxRvGSKK4QRKRejJyc1mCoiC6XIC6uuL+YGsFizr+qMAp64LeAzWgk5QfYk99bsvdrdc9K2TCTlcz0vgeO5GQ+h7TAdjnByxJIAimZosg/CijwA6ve/8x6CcD+rfCtGe3FvzZ7M7JHpyeK+HoICTJIdXd2nlX2+WGUx81qHGWyrrRwMDAwMDA4C8BKEGMfpbI5gAAAABJRU5ErkJggg=="

/**
 * Parsing is always done in GMT with the device locale. Text that does not match the pattern gives
 * null instead of an exception.
 */
fun String.getDateWithServerTimeStamp(pattern: String): Date? {
    val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    dateFormat.timeZone = TimeZone.getTimeZone("GMT")

    return try {
        dateFormat.parse(this)
    } catch (e: ParseException) {
        null
    }
}

/**
 * The zone is fixed to Asia/Jakarta, so the same Date prints the same clock time on every device.
 * Month names still follow the device locale.
 */
fun Date.getStringTimeStampWithDate(formatPattern: String = "dd MMM yyyy"): String {
    val dateFormat = SimpleDateFormat(formatPattern, Locale.getDefault())
    dateFormat.timeZone = TimeZone.getTimeZone("Asia/Jakarta")
    return dateFormat.format(this)
}

/**
 * Locale.US keeps month abbreviations and digits stable, whatever the device language is.
 */
val DATE_FROM_SERVER_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
val DATE_AFTER_FORMATTED = SimpleDateFormat(
    "dd MMM yyyy | HH:mm",
    Locale.US
)

@SuppressLint("HardwareIds")
fun Context.getDeviceIds(): String =
    Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)

/**
 * The emptiness check runs first, so an empty receiver is false before the email pattern is tried.
 */
fun String.isValidEmail(): Boolean =
    !TextUtils.isEmpty(this) && android.util.Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * The length must be 10 to 13, and any non-digit found by the regex rejects the value.
 * "0812345678" passes, but "+62812345678" fails because of the plus sign.
 */
fun String.isValidPhoneNumber(): Boolean =
    this.length in 10..13 && "\\D".toRegex().containsMatchIn(this).not()

fun currencyFromString(
    currencyCode: String = "Rp",
    value: String
): String {
    try {
        val formatter = DecimalFormat()
        when {
            currencyCode.equals("USD", true) -> {
                formatter.maximumFractionDigits = 2
                formatter.currency = Currency.getInstance("USD")
            }
            currencyCode.equals("Rp", true) -> {
                val formatRupiah = DecimalFormatSymbols()
                formatRupiah.decimalSeparator = ','
                formatRupiah.groupingSeparator = '.'
                formatter.decimalFormatSymbols = formatRupiah

                formatter.maximumFractionDigits = 0
                formatter.currency = Currency.getInstance(CURRENCY_CODE_IDR)
                formatter.isGroupingUsed = true
            }
        }
        return String.format("%s %s", currencyCode, formatter.format(value.toDouble()))
    } catch (e: NumberFormatException) {
        e.printStackTrace()
    }
    return ""
}

/**
 * A range like " 10,000 - 50,000 " splits on a hyphen plus the spaces around it, loses its commas,
 * and joins as "10000, 50000". Input with no hyphen comes back as one value without commas.
 */
fun String.toPriceFilter(): String {
    return TextUtils.join(
        ", ",
        this.trim().split("\\s*-\\s*".toRegex()).map {
            it.replace(",", "")
        }
    )
}

/**
 * Only spaces are replaced, so "Hello World" becomes "hello-world".
 */
fun String.toSlug(): String =
    this.replace(" ", "-").lowercase()

/**
 * This reverses toSlug: each hyphen-separated word is lowercased and then capitalised, so
 * "hello-world" becomes "Hello World".
 */
fun String.fromSlugToCapitalizeEachLetter(): String =
    this.split("-").joinToString(" ") { it.lowercase().replaceFirstChar { char -> char.uppercase() } }

/**
 * This uses the device's default time zone, unlike getStringTimeStampWithDate, which is fixed to
 * Jakarta.
 */
fun Long.convertMilliSecondsToDate(): String {
    val dateTimestamp = SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault()).format(Date(this))
    return dateTimestamp
}

/**
 * Formats the current instant in Jakarta time with the same pattern as DATE_FORMAT_WITH_TIME.
 */
fun getDateNow(): String {
    val currentDate = Calendar.getInstance().time
    val dateString = currentDate.getStringTimeStampWithDate("dd MMM yyyy HH:mm")
    return dateString
}

/**
 * Values below 1000000000000 are taken as seconds and scaled to milliseconds. A time after now, or
 * zero or negative, returns a literal English string rather than a resource.
 */
fun getTimeAgo(context: Context, date: Date): String {
    val cTime = Calendar.getInstance().time
    var time = date.time
    if (time < 1000000000000L) {
        // if timestamp given in seconds, convert to millis
        time *= 1000
    }

    val now = cTime.time
    if (time > now || time <= 0) {
        return "in the future"
    }

    // Each bucket's bound is exclusive, and counts are truncated by integer division. A diff of
    // 3_599_999 gives 59 minutes, 5_400_000 gives the single-hour label, and 10_800_000 gives 3
    // hours. Anything from 172_800_000 up is counted in whole days.
    val diff = now - time
    return when {
        diff < 60_000L -> {
            context.getString(R.string.text_time_moments_ago)
        }
        diff < 120_000L -> {
            context.getString(R.string.text_time_a_minutes_ago)
        }
        diff < 3_600_000L -> {
            context.getString(R.string.text_time_minutes_ago, (diff / 60_000L))
        }
        diff < 7_200_000L -> {
            context.getString(R.string.text_time_a_hours_ago)
        }
        diff < 86_400_000L -> {
            context.getString(R.string.text_time_hours_ago, (diff / 3_600_000L))
        }
        diff < 172_800_000L -> {
            context.getString(R.string.text_time_yesterday)
        }
        else -> {
            context.getString(R.string.text_time_days_ago, (diff / 86_400_000L))
        }
    }
}

const val DATE_FROM_SERVER_COMPLETE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
const val DATE_FROM_SERVER_NON_MILLIS_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
const val DATE_FORMAT_WITH_TIME = "dd MMM yyyy HH:mm"

fun emptyString() = ""

fun String.isValidUrl(): Boolean =
    URLUtil.isValidUrl(this) && Patterns.WEB_URL.matcher(this).matches()

/**
 * Both an invalid URL (the exception thrown here) and an empty path (last() throws) are swallowed,
 * so the result stays null.
 */
fun extractLastPathSegment(ebookUrl: String): String? {
    var result: String? = null
    try {
        if (!ebookUrl.isValidUrl()) {
            throw Exception("is not valid url")
        }

        val pathSegments = Uri.parse(ebookUrl).pathSegments

        // When a "majalah" or "koran" segment is present and there are at least two segments, the
        // last two are joined. For example, "/majalah/abc/123" gives "abc-123".
        result = if (pathSegments.size >= 2 && (pathSegments.contains("majalah") || pathSegments.contains("koran"))) {
            pathSegments[pathSegments.lastIndex - 1] + "-" + pathSegments.last()
        } else {
            pathSegments.last()
        }
    } catch (e: Exception) {
    }

    return result
}
