/*
 * Robolectric tests of password reset. One walks from sign-in through the forgot-password screen,
 * reads the reset token from the stub's printed mail, opens the reset link through
 * DeeplinkActivity, sets a new password and signs in with it. Others open ResetPasswordActivity
 * directly with the token "t", to check when Save turns on and that a short screen scrolls to it.
 * Refusals come from a handler registered on the backend's server for the endpoint path, which
 * answers status 500 with no body. Two different ForgotPasswordActivity classes are used, and the
 * one in the auth package is imported as MailResetActivity.
 */
package com.torberio.scoop.ui.auth

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.data.StubBackend
import com.torberio.scoop.presentation.auth.forgotpassword.ForgotPasswordActivity as MailResetActivity
import com.torberio.scoop.presentation.auth.forgotpassword.ResetPasswordActivity
import com.torberio.scoop.presentation.deeplink.DeeplinkActivity
import com.torberio.scoop.presentation.email.EmailSentSuccessActivity
import com.torberio.scoop.presentation.forgotPassword.ForgotPasswordActivity
import com.torberio.scoop.presentation.login.LoginActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import unnamed.ViewIds

/** A password reset from the mailed link: the link's screen sets the new password, which then signs in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ResetFromLinkTest {

    @Test
    fun theMailedLinkSetsANewPasswordThatSignsIn() = StubBackend { ProgramStart.start() }.use { backend ->
        ProgramStart.device(backend.context)
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(backend.context, LoginActivity::class.java))
            .setup().get()
        // A plain click is enough here, unlike the register link elsewhere, which is a clickable
        // span inside a text.
        login.findViewById<View>(ViewIds.tvForgotPassword).performClick()
        val forgot = Screens.next(login, ForgotPasswordActivity::class.java)

        val token = Regex("mail to reader@example.com: reset token (\\w+)")
        // Typing, sending and waiting for the sent-mail screen all run inside the capture, so the
        // printed mail is recorded.
        val mail = Screens.mail({
            Screens.type(forgot, ViewIds.tieEmail, "reader@example.com")
            forgot.findViewById<View>(ViewIds.btnSend).performClick()
            Screens.next(forgot, EmailSentSuccessActivity::class.java)
        }) { token.containsMatchIn(it) }

        val link = "https://ebooks.example/id/reset-password/" + token.find(mail)!!.groupValues[1]
        val router = Robolectric.buildActivity(DeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        val reset = Screens.next(router, ResetPasswordActivity::class.java)
        // No loading spinner covers the reset form when it opens.
        assertTrue(!reset.findViewById<View>(ViewIds.loadingView).isShown)
        // the eye beside the new password shows it
        val eye = reset.findViewById<View>(ViewIds.tilNewPassword).findViewById<View>(com.google.android.material.R.id.text_input_end_icon)
        // performClick returns true only when a click listener ran. A null transformation method
        // means the password is shown as plain text.
        assertTrue(eye.isShown && eye.performClick() && reset.findViewById<TextView>(ViewIds.tieNewPassword).transformationMethod == null)
        Screens.type(reset, ViewIds.tieNewPassword, "Baru#2024x")
        // a confirmation that differs leaves Save off
        Screens.type(reset, ViewIds.tieConfirmPassword, "Baru#2024y")
        // One second of looper time passes before the negative check, so a late enable would have
        // shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(reset.findViewById<View>(ViewIds.btn_save).isEnabled)
        Screens.type(reset, ViewIds.tieConfirmPassword, "Baru#2024x")
        Screens.await { reset.findViewById<View>(ViewIds.btn_save).isEnabled }
        // a reset the backend refuses leaves the form usable: no spinner over it, Save to tap again
        val refused = AtomicBoolean()
        // The returned context is kept so the refusing handler can be removed before the second
        // tap.
        val refusing = backend.server.createContext("/user/reset-password") {
            refused.set(true); it.sendResponseHeaders(500, -1); it.close()
        }
        reset.findViewById<View>(ViewIds.btn_save).performClick()
        // The wait ends only when the server has refused the request, the spinner is gone and Save
        // is on again.
        Screens.await { refused.get() && !reset.findViewById<View>(ViewIds.loadingView).isShown &&
            reset.findViewById<View>(ViewIds.btn_save).isEnabled }
        // With the handler removed, the next tap is no longer answered with 500.
        backend.server.removeContext(refusing)
        reset.findViewById<View>(ViewIds.btn_save).performClick()

        // A successful reset leads to the sign-in screen, where the new password must work.
        val again = Screens.next(reset, LoginActivity::class.java)
        Screens.type(again, ViewIds.tieEmail, "reader@example.com")
        Screens.type(again, ViewIds.tiePassword, "Baru#2024x")
        Screens.await { again.findViewById<View>(ViewIds.btnLogin).isEnabled }
        again.findViewById<View>(ViewIds.btnLogin).performClick()
        // The sign-in screen finishing, followed by the stored logged-in flag, shows that the new
        // password was accepted.
        Screens.await(again::isFinishing)
        assertTrue(backend.userPreferences.getIsLogin())
    }

    /** A confirmation cleared after both fields were valid turns Save off again. */
    @Test
    fun clearingTheConfirmationTurnsSaveOff() = StubBackend { ProgramStart.start() }.use { backend ->
        ProgramStart.device(backend.context)
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java,
            Intent(backend.context, ResetPasswordActivity::class.java).putExtra("token", "t")).setup().get()
        Screens.type(reset, ViewIds.tieNewPassword, "Baru#2024x")
        Screens.type(reset, ViewIds.tieConfirmPassword, "Baru#2024x")
        Screens.await { reset.findViewById<View>(ViewIds.btn_save).isEnabled }
        Screens.type(reset, ViewIds.tieConfirmPassword, "")
        // One second of looper time passes before the negative check, so a delayed re-enable would
        // have shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(reset.findViewById<View>(ViewIds.btn_save).isEnabled)
    }

    /** On a short screen, a typed confirmation scrolls the form down to its Save button. */
    @Test
    @Config(qualifiers = "h160dp")
    fun aTypedConfirmationScrollsTheFormToItsSaveButton() = StubBackend { ProgramStart.start() }.use { backend ->
        ProgramStart.device(backend.context)
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java,
            Intent(backend.context, ResetPasswordActivity::class.java).putExtra("token", "t")).setup().get()
        Screens.type(reset, ViewIds.tieConfirmPassword, "Baru#2024x")
        val save = reset.findViewById<View>(ViewIds.btn_save)
        val seen = Rect()
        // getGlobalVisibleRect returns false when no part of the view is on screen. A visible
        // height equal to the view's height means Save is entirely in view vertically.
        Screens.await { save.getGlobalVisibleRect(seen) && seen.height() == save.height }
    }

    /** A reset mail that the server refuses with an empty answer is told as the server's trouble. */
    @Test
    fun aResetMailRefusedWithAnEmptyAnswerIsToldAsServerTrouble() = StubBackend { ProgramStart.start() }.use { backend ->
        ProgramStart.device(backend.context)
        // Registered before the screen opens, so the first send request meets the refusal.
        backend.server.createContext("/user/forgot-password") { it.sendResponseHeaders(500, -1); it.close() }
        val forgot = Robolectric.buildActivity(MailResetActivity::class.java, Intent(backend.context, MailResetActivity::class.java))
            .setup().get()
        Screens.type(forgot, ViewIds.tieEmail, "reader@example.com")
        forgot.findViewById<View>(ViewIds.btnSend).performClick()
        Screens.await { ShadowToast.getLatestToast() != null }
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(ViewIds.tv_toast_message).text.toString()
        // Only the start of the toast text is checked, so any detail after that prefix may vary.
        assertTrue(toast, toast.startsWith("Gangguan Server"))
    }
}
