/*
 * Shows a checkout's validity period from a string such as "30 days". The number before "days" is
 * added to today's date in the Asia/Jakarta zone, and the formatted range is written into the
 * activity's expiry text view. An empty string hides that view, and null leaves it untouched.
 */
package unnamed

import com.torberio.scoop.R
import com.torberio.scoop.presentation.checkout.CheckoutActivity
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.setVisible
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

class ExpiredDateUpdater(private val activity: CheckoutActivity) : (String?) -> Unit {
    override fun invoke(expiredToUpdate: String?) {
        expiredToUpdate?.let { expiredDate ->
            // The number of days comes before "days"; the period starts today in Jakarta time
            if (expiredDate.isEmpty()) {
                activity.binding.tvExpiredDate.setGone()
            } else {
                // Any text before "days" that is not a plain integer after trimming makes toLong
                // throw a NumberFormatException. This includes a string with no "days" at all that
                // is not itself a number.
                val expiredDateDays =
                    expiredDate.substringBefore("days").trim().toString().toLong()
                val curDate = LocalDate.now(ZoneId.of("Asia/Jakarta"))
                val newDate = curDate.plusDays(expiredDateDays)
                val formatter = DateTimeFormatter.ofPattern(
                    "dd MMM yyyy",
                    Locale("id", "ID")
                ).withZone(ZoneId.of("Asia/Jakarta"))
                // For a count of 30, the range runs from today to the day 30 days later. Both ends
                // use a two-digit day, an Indonesian month abbreviation and a four-digit year.
                val dateFormatted = curDate.format(formatter) + " - " + newDate.format(formatter)
                activity.binding.tvExpiredDate.setVisible()
                activity.binding.tvExpiredDate.text =
                    activity.getString(R.string.validity_period, dateFormatted)
            }
        }
    }
}
