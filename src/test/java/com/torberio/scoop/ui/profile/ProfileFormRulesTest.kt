/*
 * Checks the rules the change-password and change-profile forms apply, read both from their views
 * and from the password view model's state, along with the subscription row's wording and the
 * fixed texts of three screens. passwordForm builds a fresh change-password screen for each set of
 * three entries, waits 600 ms, and returns its binding with the view model stored for that screen.
 * subscriptionRow builds the subscription screen and returns the row that holds a package's name,
 * so its other fields can be read. Every test runs signed in as the first reader against a fresh
 * StubBackend.
 */
package com.torberio.scoop.ui.profile

import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.R
import com.torberio.scoop.data.StubBackend
import com.torberio.scoop.databinding.ActivityChangePasswordBinding
import com.torberio.scoop.databinding.ActivityChangeProfileBinding
import com.torberio.scoop.presentation.notification.NotificationActivity
import com.torberio.scoop.presentation.profile.changePassword.ChangePasswordActivity
import com.torberio.scoop.presentation.profile.changePassword.viewModel.ChangePasswordViewModel
import com.torberio.scoop.presentation.profile.changePassword.viewModel.ChangePasswordViewModel.Companion.CHILD_FAILED
import com.torberio.scoop.presentation.profile.changePassword.viewModel.ChangePasswordViewModel.Companion.CHILD_PASSED
import com.torberio.scoop.presentation.profile.changeProfile.ChangeProfileActivity
import com.torberio.scoop.presentation.profile.delete.DeleteAccountActivity
import com.torberio.scoop.presentation.profile.subscription.SubscriptionActivity
import com.torberio.scoop.ui.store.Views
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The rules the change-password and change-profile forms check before and after they send; a subscription row's
 * duration and end date; the texts of the notification, change-password and delete-account screens.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileFormRulesTest {

    /**
     * Made and signed in for each test in setUp, and closed after it.
     */
    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        // The backend must exist before sign-in and before the device call below, which is passed
        // its context.
        backend = StubBackend { ProgramStart.start() }
        runBlocking { backend.signIn("reader@example.com", "secret123") }
        // This takes the backend's context, so it runs after the backend exists.
        ProgramStart.device(backend.context)
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Each call builds its own screen, so passwords typed in one call never leak into the next
     * call's checks.
     */
    private fun passwordForm(old: String, new: String, confirm: String): Pair<ActivityChangePasswordBinding, ChangePasswordViewModel> {
        val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        val form = ActivityChangePasswordBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        form.tieOldPassword.setText(old)
        form.tieNewPassword.setText(new)
        form.tieConfirmPassword.setText(confirm)
        // Gives the form's checks on the typed text 600 ms of virtual time before the indicators
        // and state are read.
        idle(600)
        // ViewModelProvider on the same activity returns the ChangePasswordViewModel already kept
        // for it under the default key, so this state is the screen's own and not a fresh
        // instance.
        return form to ViewModelProvider(screen)[ChangePasswordViewModel::class.java]
    }

    @Test
    fun aNewPasswordNeedsEightCharactersACapitalAndADigit() {
        // The word short has 5 characters, no capital and no digit, so each of the three
        // requirement views shows its failed child.
        val (weak, weakModel) = passwordForm("secret123", "short", "short")
        assertEquals(listOf(CHILD_FAILED, CHILD_FAILED, CHILD_FAILED),
            listOf(weak.viewRequireChars.displayedChild, weak.viewRequireCapital.displayedChild, weak.viewRequireNumber.displayedChild))
        // With any rule failing, the view model's state keeps submit off, and the Save button
        // mirrors it.
        assertFalse(weakModel.state.value.submitButtonEnable)
        assertFalse(weak.btnSave.isEnabled)

        // Better123 has 9 characters, a capital B and digits, and the confirmation matches, so all
        // four requirement views show passed.
        val (strong, strongModel) = passwordForm("secret123", "Better123", "Better123")
        assertEquals(listOf(CHILD_PASSED, CHILD_PASSED, CHILD_PASSED, CHILD_PASSED),
            listOf(strong.viewRequireChars.displayedChild, strong.viewRequireCapital.displayedChild,
                strong.viewRequireNumber.displayedChild, strong.viewRequireMatch.displayedChild))
        assertTrue(strongModel.state.value.submitButtonEnable)
        assertTrue(strong.btnSave.isEnabled)
    }

    @Test
    fun aMismatchedConfirmationOrTheOldPasswordAgainIsRefused() {
        // The confirmation differs from the new password only in its last digit, which is enough
        // to fail the match view and keep submit off.
        val (mismatch, mismatchModel) = passwordForm("secret123", "Better123", "Better124")
        assertEquals(CHILD_FAILED, mismatch.viewRequireMatch.displayedChild)
        assertFalse(mismatchModel.state.value.submitButtonEnable)

        // Here the new password passes every rule but equals the old one, so the error flag alone
        // has to keep submit off.
        val (_, sameModel) = passwordForm("Better123", "Better123", "Better123")
        assertTrue(sameModel.state.value.newPasswordHasError)
        assertFalse(sameModel.state.value.submitButtonEnable)
    }

    /** On a short screen, a typed old password scrolls the form on to the new-password field. */
    @Test
    @Config(qualifiers = "h160dp")
    fun aTypedOldPasswordScrollsTheFormOnToTheNewPassword() {
        // Under the short-screen qualifier the new-password field starts below the visible part of
        // the form.
        val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        val form = ActivityChangePasswordBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        form.tieOldPassword.setText("secret123")
        // the screen draws its frames, which move a smooth scroll on
        val frame = Canvas(Bitmap.createBitmap(form.root.width, form.root.height, Bitmap.Config.ARGB_8888))
        // Each poll draws the whole form into the bitmap. top > 0 rules out the pass before
        // layout, when a scroll of 0 would equal a top of 0.
        awaitTrue(shows = { form.nestedScrollLayout.scrollY }) {
            form.root.draw(frame)
            form.tilNewPassword.top > 0 && form.nestedScrollLayout.scrollY == form.tilNewPassword.top
        }
    }

    @Test
    fun aWrongOldPasswordIsShownOnItsField() {
        // The old password differs from the one setUp signed in with, so the backend refuses the
        // change.
        val (form, _) = passwordForm("wrong-one", "Better123", "Better123")
        form.btnSave.performClick()
        // The refusal comes back from the backend off the main thread, so the field's error is
        // polled for.
        awaitTrue { form.tilOldPassword.error != null }
        // The backend's refusal text is shown on the old-password field's layout.
        assertEquals("Old password is incorrect", form.tilOldPassword.error.toString())
    }

    @Test
    fun aBlankNameOrAShortPhoneNumberKeepsTheProfileUnsaved() {
        // Built straight from its class, so it reads the profile that setUp's sign-in stored.
        val screen = Robolectric.buildActivity(ChangeProfileActivity::class.java).setup().get()
        val form = ActivityChangeProfileBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // The form starts from the names that sign-in stored (Dewi Lestari in stubs/server/data.json).
        assertEquals("Dewi", form.tieFullName.text.toString())
        assertEquals(listOf(R.string.text_email, R.string.format, R.string.information, R.string.change_profile_picture).map { screen.getString(it) },
            listOf(form.tvEmailLabel, form.tvFormatLabel, form.tvLabelInfo, form.tvChangeProfilePicture).map { it.text.toString() })
        // The Save button's own text is the save string. Its clickable part is its first child,
        // checked further down.
        assertEquals(screen.getString(R.string.save), form.btnSave.text.toString())
        // The masked class must be the phone class, whatever variation bits the field also sets.
        assertEquals("a phone keyboard", InputType.TYPE_CLASS_PHONE, form.tiePhone.inputType and InputType.TYPE_MASK_CLASS)
        // A single space counts as a blank name.
        form.tieFullName.setText(" ")
        // Five digits are too few for the phone field.
        form.tiePhone.setText("12345")
        // Gives the field checks 600 ms of virtual time before the error states are read.
        idle(600)
        assertTrue(form.tilFullName.isErrorEnabled)
        assertTrue(form.tilPhone.isErrorEnabled)
        // The enabled state sits on the Save button's first child, not on the button container
        // itself.
        assertFalse(form.btnSave.getChildAt(0).isEnabled)

        // Eight digits are enough to clear the phone error.
        form.tiePhone.setText("81234567")
        idle(600)
        assertFalse(form.tilPhone.isErrorEnabled)
    }

    /** The subscription screen's row of a package (the reader's, in stubs/server/data.json). */
    private fun subscriptionRow(name: String): View {
        // A fresh subscription screen is built for each call.
        val root = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get().window.decorView
        // The rows load asynchronously, so this waits until a view with the name exists.
        Views.awaitShown(root) { Views.find(root, name) != null }
        // The matched name view's parent is taken as the row, so the row's other fields can be
        // found from it.
        return Views.find(root, name).parent as View
    }

    @Test
    fun aSubscriptionSaysUntilWhenItRuns() {
        // The expected text is formatted with the default locale and this pattern, so the check
        // holds for whatever locale the test runs in.
        val until = LocalDate.of(2030, 12, 31).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.getDefault()))
        // tvUpTo holds the package's end date.
        assertEquals(until, subscriptionRow("Premium Majalah").findViewById<TextView>(R.id.tvUpTo).text.toString())
    }

    @Test
    fun aSubscriptionsDurationSaysItsUnit() {
        val row = subscriptionRow("Premium Majalah")
        // The duration reads as the number 30, a space, and the day string, so a change of unit
        // word changes only the resource.
        assertEquals("30 " + row.context.getString(R.string.text_day), row.findViewById<TextView>(R.id.tvDuration).text.toString())
    }

    @Test
    fun notificationPasswordAndDeletionScreensCarryTheirTexts() {
        // Reads the text of the view with this id on any of the three screens.
        val text = { a: android.app.Activity, id: Int -> a.findViewById<TextView>(id).text.toString() }
        val notification = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        // The notification screen's points label is built from a string resource.
        assertEquals(notification.getString(R.string.text_my_value_points), text(notification, R.id.tvMyValuePoints))
        assertEquals(notification.getString(R.string.text_validation_process_title), text(notification, R.id.tvValidationProcess))
        val password = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        assertEquals(password.getString(R.string.text_change_password_description), text(password, R.id.tv_desc))
        // The loading view stays hidden on the change-password screen at rest, with nothing sent.
        assertFalse(password.findViewById<android.view.View>(R.id.loadingView).isShown)
        val deletion = Robolectric.buildActivity(DeleteAccountActivity::class.java).setup().get()
        // The delete-account screen uses the same tv_desc id for its own description.
        assertEquals(deletion.getString(R.string.delete_account_desc), text(deletion, R.id.tv_desc))
        assertFalse(deletion.findViewById<android.view.View>(R.id.loadingView).isShown)
    }
}
