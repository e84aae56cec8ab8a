package com.torberio.scoop.ui.profile

import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.data.StubBackend
import com.torberio.scoop.databinding.ActivityChangePasswordBinding
import com.torberio.scoop.databinding.ActivityChangeProfileBinding
import com.torberio.scoop.presentation.profile.changePassword.ChangePasswordActivity
import com.torberio.scoop.presentation.profile.changePassword.viewModel.ChangePasswordViewModel
import com.torberio.scoop.presentation.profile.changePassword.viewModel.ChangePasswordViewModel.Companion.CHILD_FAILED
import com.torberio.scoop.presentation.profile.changePassword.viewModel.ChangePasswordViewModel.Companion.CHILD_PASSED
import com.torberio.scoop.presentation.profile.changeProfile.ChangeProfileActivity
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
import org.robolectric.annotation.experimental.LazyApplication

/** The rules the change-password and change-profile forms check before and after they send. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileFormRulesTest {

    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = StubBackend { ProgramStart.start() }
        runBlocking { backend.signIn("reader@example.com", "secret123") }
        ProgramStart.device(backend.context)
    }

    @After
    fun tearDown() = backend.close()

    private fun passwordForm(old: String, new: String, confirm: String): Pair<ActivityChangePasswordBinding, ChangePasswordViewModel> {
        val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        val form = ActivityChangePasswordBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        form.tieOldPassword.setText(old)
        form.tieNewPassword.setText(new)
        form.tieConfirmPassword.setText(confirm)
        idle(600)
        return form to ViewModelProvider(screen)[ChangePasswordViewModel::class.java]
    }

    @Test
    fun aNewPasswordNeedsEightCharactersACapitalAndADigit() {
        val (weak, weakModel) = passwordForm("secret123", "short", "short")
        assertEquals(listOf(CHILD_FAILED, CHILD_FAILED, CHILD_FAILED),
            listOf(weak.viewRequireChars.displayedChild, weak.viewRequireCapital.displayedChild, weak.viewRequireNumber.displayedChild))
        assertFalse(weakModel.state.value.submitButtonEnable)

        val (strong, strongModel) = passwordForm("secret123", "Better123", "Better123")
        assertEquals(listOf(CHILD_PASSED, CHILD_PASSED, CHILD_PASSED, CHILD_PASSED),
            listOf(strong.viewRequireChars.displayedChild, strong.viewRequireCapital.displayedChild,
                strong.viewRequireNumber.displayedChild, strong.viewRequireMatch.displayedChild))
        assertTrue(strongModel.state.value.submitButtonEnable)
    }

    @Test
    fun aMismatchedConfirmationOrTheOldPasswordAgainIsRefused() {
        val (mismatch, mismatchModel) = passwordForm("secret123", "Better123", "Better124")
        assertEquals(CHILD_FAILED, mismatch.viewRequireMatch.displayedChild)
        assertFalse(mismatchModel.state.value.submitButtonEnable)

        val (_, sameModel) = passwordForm("Better123", "Better123", "Better123")
        assertTrue(sameModel.state.value.newPasswordHasError)
        assertFalse(sameModel.state.value.submitButtonEnable)
    }

    @Test
    fun aWrongOldPasswordIsShownOnItsField() {
        val (form, _) = passwordForm("wrong-one", "Better123", "Better123")
        form.btnSave.performClick()
        awaitTrue { form.tilOldPassword.error != null }
        assertEquals("Old password is incorrect", form.tilOldPassword.error.toString())
    }

    @Test
    fun aBlankNameOrAShortPhoneNumberKeepsTheProfileUnsaved() {
        val screen = Robolectric.buildActivity(ChangeProfileActivity::class.java).setup().get()
        val form = ActivityChangeProfileBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // The form starts from the names that sign-in stored (Dewi Lestari in stubs/server/data.json).
        assertEquals("Dewi", form.tieFullName.text.toString())
        form.tieFullName.setText(" ")
        form.tiePhone.setText("12345")
        idle(600)
        assertTrue(form.tilFullName.isErrorEnabled)
        assertTrue(form.tilPhone.isErrorEnabled)
        assertFalse(form.btnSave.getChildAt(0).isEnabled)

        form.tiePhone.setText("81234567")
        idle(600)
        assertFalse(form.tilPhone.isErrorEnabled)
    }
}
