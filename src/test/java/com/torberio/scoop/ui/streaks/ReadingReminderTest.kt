/*
 * Tests the streak reading reminder under Robolectric, with a StubBackend signed in before each
 * test and closed after it. The first test walks from MainActivity's profile tab through settings
 * to StreakReadingReminderActivity, switches the reminder on and picks a time in the bottom-sheet
 * picker. It then reads the alarm held by the shadow AlarmManager, fires its PendingIntent, and
 * checks the notification and the next day's alarm. The other two open the reminder screen
 * directly and check how its time fields look before a time is set.
 */
package com.torberio.scoop.ui.streaks

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.view.ViewGroup
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.data.StubBackend
import com.torberio.scoop.databinding.DialogTimePickerBinding
import com.torberio.scoop.databinding.FragmentStreakReadingReminderBinding
import com.torberio.scoop.presentation.main.MainActivity
import com.torberio.scoop.presentation.profile.ProfileSubMenuActivity
import com.torberio.scoop.presentation.profile.reminder.StreakReadingReminderActivity
import com.torberio.scoop.presentation.streaks.StreaksReminderBroadcastReceiver
import com.torberio.scoop.presentation.uikit.bottomsheet.TimePickerBottomSheetDialog
import com.torberio.scoop.ui.profile.awaitTrue
import com.torberio.scoop.ui.profile.idle
import com.torberio.scoop.ui.profile.tapRow
import com.torberio.scoop.ui.store.Views.find
import com.torberio.scoop.ui.store.Views.texts
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import unnamed.ViewIds

/** The reading reminder, set from the profile's settings, and the notification its alarm brings. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReadingReminderTest {

    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = StubBackend { ProgramStart.start() }
        // Sign-in runs inside runBlocking, so the session exists before setUp returns and any
        // activity is built.
        runBlocking { backend.signIn("reader@example.com", "secret123") }
        ProgramStart.device(backend.context)
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun aSetReminderShowsItsNotificationWhenItsAlarmFires() {
        val intent = MainActivity.newInstance(backend.context, MainActivity.Companion.BottomMenuNavigate.Profile)
        // Only create runs first, so the nav host's pending fragment transactions can be executed
        // before the activity is started and resumed.
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).create()
        controller.get().supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment)!!
            .childFragmentManager.executePendingTransactions()
        val main = controller.start().postCreate(null).resume().visible().get()
        // The profile menu's settings row, then its daily reminder row.
        tapRow(main, ViewIds.rv_profile_menu, 5)
        // The intent queued by the settings row's tap is the one the settings screen is built
        // with.
        val settings = Robolectric.buildActivity(ProfileSubMenuActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Row 0 of the settings menu is the daily reminder row, which should start
        // StreakReadingReminderActivity.
        tapRow(settings, ViewIds.rv_menu_action, 0)
        val next = shadowOf(settings).nextStartedActivity
        assertEquals(StreakReadingReminderActivity::class.java.name, next.component?.className)
        val screen = Robolectric.buildActivity(StreakReadingReminderActivity::class.java, next).setup().get()
        // The content view's first child is the reminder layout's root, which is bound here to
        // reach its views.
        val view = FragmentStreakReadingReminderBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // A first visit stores the user's empty reminder, then shows it.
        awaitTrue(shows = { texts(view.root) }) { view.tvReminder.text == screen.getString(com.torberio.scoop.R.string.reminder_time) }

        // The time can be set only while the reminder is on: the user switches it on, then picks 07:30.
        assertFalse(view.tvTime.isEnabled || view.ivEditTime.isEnabled || view.tvSetTime.isEnabled)
        // The label's text view is tapped rather than the switch, and the wait below confirms that
        // the tap unlocked the time fields.
        find(view.root, screen.getString(com.torberio.scoop.R.string.daily_reminder_reading))!!.performClick()
        awaitTrue(shows = { "time still locked" }) { view.tvTime.isEnabled && view.ivEditTime.isEnabled && view.tvSetTime.isEnabled }
        view.tvTime.performClick()
        // Idling lets the bottom sheet be added, and single fails if there is no picker or more
        // than one.
        idle(300)
        val picker = screen.supportFragmentManager.fragments.filterIsInstance<TimePickerBottomSheetDialog>().single()
        with(DialogTimePickerBinding.bind(picker.requireView())!!) {
            timePicker.hour = 7
            timePicker.minute = 30
            tvSave.performClick()
        }
        // Shown as two-digit hours and minutes, so 7 and 30 read 07:30.
        awaitTrue(shows = { texts(view.root) }) { view.tvTime.text.toString() == "07:30" }

        val alarms = shadowOf(backend.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // The alarm is scheduled only after the save has been handled, so the test waits for it to
        // appear.
        awaitTrue(shows = { texts(view.root) }) { alarms.peekNextScheduledAlarm() != null }
        val alarm = alarms.peekNextScheduledAlarm()!!
        // Calendar uses the default time zone, so the trigger time is compared as local clock
        // hours and minutes.
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY))
        assertEquals(30, at.get(Calendar.MINUTE))
        // The shadow keeps the intent the PendingIntent wraps, which shows the alarm targets the
        // reminder receiver.
        val fired = shadowOf(alarm.operation).savedIntent
        assertEquals(StreaksReminderBroadcastReceiver::class.java.name, fired.component?.className)

        // The alarm goes off: its broadcast shows the notification and sets tomorrow's alarm.
        alarm.operation!!.send()
        // Gives the broadcast time to post the notification and set the next alarm.
        idle(300)
        val notifications = shadowOf(backend.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val shown = notifications.getNotification(StreaksReminderBroadcastReceiver.STREAK_NOTIFICATION_ID)
        assertEquals(screen.getString(com.torberio.scoop.presentation.uikit.R.string.streaks_reminder_title),
            shadowOf(shown).contentTitle.toString())
        assertEquals(screen.getString(com.torberio.scoop.presentation.uikit.R.string.streaks_reminder_desc), shadowOf(shown).contentText.toString())
        // The next alarm lies exactly one day later: 24 x 3600 x 1000 = 86,400,000 ms, a sum kept
        // in long by the L suffix.
        assertEquals(alarm.triggerAtTime + 24 * 3600 * 1000L, alarms.peekNextScheduledAlarm()!!.triggerAtTime)
    }

    @Test
    fun aSwitchedOffReminderGreysOutItsTime() {
        val screen = Robolectric.buildActivity(StreakReadingReminderActivity::class.java,
            android.content.Intent(backend.context, StreakReadingReminderActivity::class.java)).setup().get()
        val view = FragmentStreakReadingReminderBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // neutral_200 is the grey the time fields use while the reminder is off.
        val grey = screen.getColor(com.torberio.scoop.R.color.neutral_200)
        awaitTrue(shows = { texts(view.root) }) { view.tvReminder.text == screen.getString(com.torberio.scoop.R.string.reminder_time) }
        assertEquals(grey, view.tvTime.currentTextColor)
        assertEquals(grey, view.ivEditTime.imageTintList?.defaultColor)
        // Switching the reminder on should change the time to neutral_700 and the set-time text to
        // neutral_500.
        view.switchReminder.performClick()
        awaitTrue(shows = { "time colour ${view.tvTime.currentTextColor}" }) { view.tvTime.currentTextColor == screen.getColor(com.torberio.scoop.R.color.neutral_700) }
        assertEquals(screen.getColor(com.torberio.scoop.R.color.neutral_500), view.tvSetTime.currentTextColor)
    }

    @Test
    fun aReminderWithoutATimeShowsADash() {
        val screen = Robolectric.buildActivity(StreakReadingReminderActivity::class.java,
            android.content.Intent(backend.context, StreakReadingReminderActivity::class.java)).setup().get()
        val view = FragmentStreakReadingReminderBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // The stored reminder has no time yet: its time reads "-" until the user picks one.
        awaitTrue(shows = { texts(view.root) }) { view.tvReminder.text == screen.getString(com.torberio.scoop.R.string.reminder_time) }
        // With no time stored, the time field reads a single dash.
        assertEquals("-", view.tvTime.text.toString())
    }
}
