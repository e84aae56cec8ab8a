package com.torberio.scoop.presentation.profile.reminder

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Calendar
import java.util.Locale

/**
 * Shows the reminder's time of day: hours, with minutes when [setShowMunite] is on, and the
 * weekday in front for a weekly reminder. No time shows "--".
 */
class StreakTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var time: Long? = null
    private var showMinute = true
    private var repeatWeekly = false

    fun setShowMunite(show: Boolean) {
        showMinute = show
        render()
    }

    fun setTime(timeMillis: Long?) {
        time = timeMillis
        render()
    }

    fun setRepeatWeekly(weekly: Boolean) {
        repeatWeekly = weekly
        render()
    }

    /** Fades the view in from transparent and then runs [onEnd]. */
    fun startAnimation(onEnd: () -> Unit) {
        animate().cancel()
        alpha = 0f
        animate().alpha(1f).setDuration(ANIMATION_MILLIS).withEndAction(onEnd).start()
    }

    private fun render() {
        val millis = time
        if (millis == null) {
            text = "--"
            return
        }
        val calendar = Calendar.getInstance().apply { timeInMillis = millis }
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val clock = if (showMinute) {
            String.format(Locale.US, "%02d:%02d", hour, calendar.get(Calendar.MINUTE))
        } else {
            String.format(Locale.US, "%02d", hour)
        }
        text = if (repeatWeekly) {
            val day = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault())
            "$day $clock"
        } else {
            clock
        }
    }

    private companion object {
        const val ANIMATION_MILLIS = 600L
    }
}
