/*
 * Stateless helpers for HTTP header and status constants, date formatting and parsing,
 * relative-time text, currency and price-filter strings, slugs, and email, phone and URL checks.
 * The functions that format dates or money build a new formatter on each call, while the two
 * top-level SimpleDateFormat values are shared instances. Bad numbers, dates and URLs mostly yield
 * an empty string or null instead of throwing. CommonUtils mirrors five of the functions as static
 * members.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.util.Patterns
import android.webkit.URLUtil

import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Status and header strings for network code; ACCEPT with ACCEPT_VALUE forms a header that accepts
 * any media type.
 */
const val HTTP_SUCCESS: String = "success"
const val HTTP_ERROR: String = "error"
const val ACCEPT: String = "Accept"
const val ACCEPT_VALUE: String = "*/*"
const val AUTHORIZATION: String = "Authorization"
const val API_KEY: String = "api-key"
/**
 * Base64 PNG data URI, usable wherever an image URL string is taken.
 */
const val ICON_LOADING: String = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAADIAAAAyCAYAAAAeP4ixAAAACXBIWXMAAAsTAAALEwEAmpwYAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAV7SURBVHgB7ZlrbBRVFMfPPHZnu7ttF2iBVkoRgWLBGBATEmxAFDRiqkUkERQhEVGJISYImgiC2hAQBaJBqx98NCqpgBQpGBBKiS2GVzHIo6ZSFtou7Xbbfe/M3blownVuHj0ebJCRSbYnZUG38Y6t9Ry8UImyQSWHVYTULX/oE6bfSLRC+m/TsPLUQpRHi6fFaE1hLPuWWwHTzqzkgK2fRAaV5nRFoQqDzEhYPdYG6Iy1AEQh5WNzz26hiJZtYQhWK4RTcAAV5VxiXe+UtbYwKNffyaEu+wb3tDM9IvC9/3bTULQAyUxYlzz7Jk66tWmRl9QsYQ9gyR7wEpMqXAbNFW6VGZfTgyA0OIHfLJoYmJArBmHq2rRmL3X8/7fo8huzAcwXOvLOdx4ZsuuMiIkvxxNFnKhRTVerRspFJRHCBDPo+YkW6E2vxdLA2cqAh+ZOTJiDS44zCC3ODJYlyGZlVMkAeaJlDm3kmPIfNzXpe2WvWuLCQ0PkJy2q8D5ivLDtU3oYFUVKuLFf19/93LRb7hjhs6XXNDxxQAfG5Hg7V13D9IYL7iJD/LXZkbpAwhtaAqczRCJiqGFjlRrDEKPs6mL7LJP5aV4XYbXz2EO5UvKHEUbXGzaI+9+5ZUkbPQJ+VWaIvhbnkmzgSWVUA7nwhFrwsTa5AUU2Utt5cVSbJ/Oz3amWE/6kUIy8Vlla6KodvhXX6+tn+wDPW3zdzx1vvtcEqqsP2YYuyA8IOc7pGZwTDvtvzKiTEEWdQRwhjjvAZQsjDFCkd7oJ5/S8U2cpYHlNq0dPhj76UbGOK2AKqY2xN/MZg8SVsjE11izF5mc3t+cq8gSppJoWD9/vkxjdrsZl6fzLKDt0BhnXXRExaqRQSQ+9Xg9gpVD2UrRUJTNsfSNjwEJwNrn8Lu0aVM7P5IaR/1EmLRCOb6EmtC5wq2vkQf1hJpYGx2scv4Fg41Vu2d34RTNfRhJFIM5vB6J4tYcaI3oQzpxr2CjgAYTOlyXR+1mCzarSYTzKAtGU7fZWQGjb6rXfgJuRvdMKKI2dr4z7sqsXBxEa4jd0RfaDwMPn++Hw7yf6DPsiMmHWmKTpuFQHYS5C56DFkvMhLm6hRSAh+i1E5I3ntsaf40A9/fvJ7nRRP8fHHB5AgY1lKrOrqIIcjv1O0mS6hkYZu6ffBvXb7uPnEWcDMrSvkjiz2hQhpeUAZRrUE+ww6xYHvZLlUcVtj4PnA9iiZCUZD+xhtKiwEqGgSB5yIXmGz7mWt0ye5Ey0zZrN45r93B4EfT4xpUk2IRVD4OC+zqMWXk7Vk+ZgDD/zZ8ldBVG6fXuTs3n+Qh4ITTDXyuGTEI75FSrfSfFVwEzVbTqCf3KtKRBY25y7gKsQXNbOuZHeRK8MPAEhU/Kto2SWNDVl9yYPjfv8asthTaZuZoOoZtp4o2D8vmpiJUG6S+SDhQf9+lmyJ4T6g9/BnQ1I/v5HVmwq+Cyb8VyTEaD5y5/tU3fhMnJQ8PBLUf74vpCKdSHYpSVeppJ74WIi/yq84pL8aqxVZ2eFFH9JuEO/eExcXvRKZ7rZ1qJk6cfF5Bt5Yf1PtOpbN3bLi8KyhnPIhmaxrLfuW5u2/85L0Fy6rrkFvNBuqIHSrbqiNGFq3MWXTnONW7SDp1wmxmT1uZBHmhp6MLfVqhhTjMxCpcmWdT7/mfuOzfkrHSGLoO7bpR8cyqMPS8nPCzNzmVNaTr4MGMS7iVqeyoZ1Xg3SwK8w/8kt48NYAa4WIzbQsHQSG6vAnCXFUYa0p3Nwk0srdxJL5BHoDZq9ydPMG8HEfN4dzzhh/8+86Uq8RSIbp3k5pd55x+V8cXW+XwLlg3P4cP2/RYIHsIy8wtBRDwmVdkZPY6Jn4Yt1CoZ11g4nrIeXY98F6lzFyVEuyKbLmq6lL++fEK1YkE5YZxTnF/RrdUBwjxyxu2Go9CU62ZSCsGlG37LJbvCfrnLhJF3oaMmSSuJSzfxR1Qs/tKUP1k2sIVtlmW6/RunRB1qVzBMdo2ddKm9+tjJjkhK+9pQgNMd0ytt4mRTZqAH7Y76Oc+X3zm99z3vp91u4Wml5crP5KRT2W/v8g4aVp+B/vQzWahqWgqL3m0l97xpxi02jjj3RlHq5xxP+ZdMtvf+XMv3/Jpz7/vbMN8vDUwfB5uDKMnEdXvq6rfyHHvl+a9u2/+Op3mjK3oIDFrz9F/iY4xr3Wic6qLMR/EZoOb91Tw6x2YVUh2WcUw+L+xXRZYMxsD7G24JfKmuJVgfXtPz4Jq9Y6L7ktOPH5HNZp9KY0OZzmxtqCgOYhLR6p8wAgvAjW+eYjbk/fvG3tzLFz2fWiHSNVbYaKNv+wj6YN/kJT8wW0nNRfs8+DnU4w9Cvf7ty3w8dIrvmXx5q/nnkMmpqsZ0lXxaqDfqXBYbZNpBs2LyMxEWopK3wKwMk0ryQnVEj85hZC+rKMQhqbiZ5XEs95yuLEyo9FJ/Xm+tHVhDLJwRkh4zW7i3R1b3WS/53jSRa3V0hbqp7WfcX5NF7qhZ3Wz9SNtGrUmJ1j7RhULtHDTwjq9Yt6FOs6yJ3ClSB9qFNNZ5Mv9kGhXYpzQn53IbutsgrizPN5+x7hGLXO2NPzVqzVfM+fXrxs5Lr/MQ5SCXlbRQkhqqY7d0hTWHMX4wq5A3XvQlAtNFZCHuKI4Ay46wUWKQGgEdHQXo3VSpy+lItkS3fkmjZQT1KqNbMoRlFmvT1Yno8uQTMYaH5OasDxiQLdC/OGyFXl1Rrz7kKfVaQWL5jBM7JzjBLc4pLdcmS3t3NKuW+WNIfT4lLQ5u/eAYGuLDS3XrwdXkRPmQuYuX9lnBHWfafWt2ZmEgr/R9Q6SoZOCQxuWNbnXc3IkcTq+8gS1WbMtcqjU5O4cTA+MlbRsQDq/PahyHDo1Jp1zkz/SmmxkFjhy9dRlRkvmWb0MKJB3NLkVeQ64xkY3VtLtxBd4W/LkRp3ij1yXnwKcOqiCwmFn+EXwaTKlJh/93lO6pVkjTqwvVXA4jGwR5H0wWqA7ZqNm5S8m1wIy5Ht3DxmNkEfP73cYJWkQsVSRb/9O9qWUQMZmo58R/9G1YbRWoaKFYXbdMfUvqFOCp9dHWhq4zbq9wEBUzhnaClMdbRUuoK1A3xeU0ap1JcYKTSnakzN7FKuidA1XU6r9/TUM+CcI/0ojdHtYgHVmlz30xzj4NVjo/Iu6yYm2L7zcVXQ/YMqgZyF0w4fThv6hzoY1HV3BbfNT3vYw3w2BXRvlsBKAfwYHT+rgXbbSBz0ceSrhwgCzWQNYHRQ2GYnqW6a/wMbuN96hG+XK4OrrMXAjM4IDanPD8NN3/dBwQ/O8+LYFuqY4HPmiKpo7Xn/kcKT5MnrW7rPyjbM2BlhaDDbYm4YqFEe8JOebJQW2S1g6B5O7oZCz24U4X+aLFeFaSXQ0ph1CwGtdZ7ivd+Z/CO6RtsHtXljaY+IeGMXZQJnMv8SJjv6fcCgdKL3dBAwAZ1VQ8Ss5t5y3aAnG3CbG+sw9Nd5GlA8+i0QwYp00DTxS1sAQZumXlOmxR+AAXcK7Jb/4PUPBnlYQWZLbPtwAAAAAASUVORK5CYII="
const val CURRENCY_CODE_IDR: String = "IDR"

const val DATE_FORMAT_WITH_TIME          = "dd MMM yyyy HH:mm"

/**
 * Locale.US keeps month names and digits fixed whatever the device language.
 */
val DATE_FROM_SERVER_FORMAT: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
val DATE_AFTER_FORMATTED: SimpleDateFormat = SimpleDateFormat("dd MMM yyyy | HH:mm", Locale.US)

/**
 * No zone is set on this formatter, so it uses the device's default zone, unlike getDateNow, which
 * pins Asia/Jakarta.
 */
fun convertMilliSecondsToDate(millis: Long): String {
    val date = Date(millis)
    return SimpleDateFormat(DATE_FORMAT_WITH_TIME, Locale.US).format(date)
}

/**
 * The currency text is prefixed exactly as passed. For Rp: dot grouping, comma decimal separator,
 * no decimals, so "1500000" gives "Rp 1.500.000" and "1500.6" rounds to "Rp 1.501". USD allows up
 * to two decimals with default-locale symbols. Any other currency text keeps DecimalFormat's
 * defaults. A value that is not a number returns an empty string.
 */
fun currencyFromString(currency: String = "Rp", value: String): String {
    return try {
        val format = DecimalFormat()
        if (currency.equals("USD", ignoreCase = true)) {
            format.maximumFractionDigits = 2
            format.currency = Currency.getInstance("USD")
        } else if (currency.equals("Rp", ignoreCase = true)) {
            val symbols = DecimalFormatSymbols()
            symbols.decimalSeparator = ','
            symbols.groupingSeparator = '.'
            format.decimalFormatSymbols = symbols
            format.maximumFractionDigits = 0
            format.currency = Currency.getInstance(CURRENCY_CODE_IDR)
            format.isGroupingUsed = true
        }
        String.format("%s %s", currency, format.format(value.toDouble()))
    } catch (e: NumberFormatException) {
        e.printStackTrace()
        ""
    }
}

fun emptyString(): String {
    return ""
}

/**
 * Returns null when validation fails or the path is empty, since last() then throws into the
 * catch. A path of /majalah/abc/xyz gives "abc-xyz", /koran/xyz gives "koran-xyz" and /news/xyz
 * gives "xyz".
 */
fun extractLastPathSegment(url: String): String? {
    return try {
        if (!isValidUrl(url)) {
            throw Exception("is not valid url")
        }
        val uri = Uri.parse(url)
        val pathSegments = uri.pathSegments
        // Magazine and newspaper links keep the segment before the last one as well
        if (pathSegments.size >= 2 && (pathSegments.contains("majalah") || pathSegments.contains("koran"))) {
            val parent = pathSegments[pathSegments.lastIndex - 1]
            val last = pathSegments.last()
            "$parent-$last"
        } else {
            pathSegments.last()
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * Splits on every hyphen and uppercases each word's first character, so "hello-world" becomes
 * "Hello World". Doubled hyphens keep their empty pieces, so "a--b" gives "A  B".
 */
fun fromSlugToCapitalizeEachLetter(slug: String): String {
    return slug.split("-").joinToString(" ") { word -> word.replaceFirstChar { it.titlecase() } }
}

fun getDateNow(): String {
    val time = Calendar.getInstance().time
    return getStringTimeStampWithDate(time, DATE_FORMAT_WITH_TIME)
}

/**
 * The text is read as GMT using the caller's pattern, and null is returned when it does not parse.
 */
fun getDateWithServerTimeStamp(date: String, pattern: String): Date? {
    val format: DateFormat = SimpleDateFormat(pattern, Locale.US)
    format.timeZone = TimeZone.getTimeZone("GMT")
    return try {
        format.parse(date)
    } catch (e: ParseException) {
        null
    }
}

fun getDeviceIds(context: Context): String {
    val id: String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    return id
}

/**
 * Always renders in Asia/Jakarta time. The default pattern gives only the day, the abbreviated
 * month and the year.
 */
fun getStringTimeStampWithDate(date: Date, pattern: String = "dd MMM yyyy"): String {
    val format: DateFormat = SimpleDateFormat(pattern, Locale.US)
    format.timeZone = TimeZone.getTimeZone("Asia/Jakarta")
    return format.format(date)
}

/**
 * Picks a string resource from the millisecond gap between now and date. The ranges are: under one
 * minute, under two, whole minutes under an hour, under two hours, whole hours under a day, under
 * two days, and whole days beyond that. For example, a 90,000 ms gap gives the one-minute text,
 * and 18,000,000 ms gives hours_ago with 5.
 */
fun getTimeAgo(context: Context, date: Date): String {
    val now = Calendar.getInstance().time
    var time = date.time
    // Values this small are taken as seconds and turned into milliseconds
    if (time < 1000000000000L) {
        // For example, 1,700,000,000 becomes 1,700,000,000,000.
        time *= 1000L
    }
    val nowMillis = now.time
    // Future and non-positive times skip every range and fall through to the fixed English text
    // below.
    if (time <= nowMillis && time > 0L) {
        val diff = nowMillis - time
        return when {
            diff < 60000L -> context.getString(R.string.text_time_moments_ago)
            diff < 120000L -> context.getString(R.string.text_time_a_minutes_ago)
            diff < 3600000L -> context.getString(R.string.text_time_minutes_ago, diff / 60000L)
            diff < 7200000L -> context.getString(R.string.text_time_a_hours_ago)
            diff < 86400000L -> context.getString(R.string.text_time_hours_ago, diff / 3600000L)
            // Division truncates, so a 47-hour gap is still "yesterday" and a 71-hour gap gives 2
            // days.
            diff < 172800000L -> context.getString(R.string.text_time_yesterday)
            else -> context.getString(R.string.text_time_days_ago, diff / 86400000L)
        }
    }
    return "in the future"
}

fun isValidEmail(email: String): Boolean {
    return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
}

/**
 * Only 10 to 15 ASCII digits pass; a plus sign, a space or a dash makes the number invalid.
 */
fun isValidPhoneNumber(phone: String): Boolean {
    val length = phone.length
    val lengthValid = length in 10..15
    val hasNonDigit = Regex("\\D").containsMatchIn(phone)
    return lengthValid && !hasNonDigit
}

/**
 * Both must agree: URLUtil's scheme check and a full match of the platform web URL pattern.
 */
fun isValidUrl(url: String): Boolean {
    return URLUtil.isValidUrl(url) && Patterns.WEB_URL.matcher(url).matches()
}

/**
 * Splits on a hyphen with any surrounding spaces, strips commas from each part and joins the parts
 * with ", ". So "10,000 - 50,000" becomes "10000, 50000", and "5,000" becomes "5000".
 */
fun toPriceFilter(price: String): String {
    val trimmed = price.trim()
    val parts = Regex("\\s*-\\s*").split(trimmed, 0).map { it.replace(",", "") }
    return TextUtils.join(", ", parts)
}

/**
 * Locale.ROOT keeps lowercasing independent of device language, so "Hello World" gives
 * "hello-world". Runs of spaces become runs of hyphens.
 */
fun toSlug(text: String): String {
    return text.replace(" ", "-").lowercase(Locale.ROOT)
}

/** The helpers above, for the callers that name them through CommonUtils. */
object CommonUtils {
    @JvmStatic fun emptyString(): String = unnamed.emptyString()
    @JvmStatic fun isValidEmail(email: String): Boolean = unnamed.isValidEmail(email)
    @JvmStatic fun getDateNow(): String = unnamed.getDateNow()
    @JvmStatic fun convertMilliSecondsToDate(millis: Long): String = unnamed.convertMilliSecondsToDate(millis)
    @JvmStatic fun getTimeAgo(context: Context, date: Date): String = unnamed.getTimeAgo(context, date)
}
