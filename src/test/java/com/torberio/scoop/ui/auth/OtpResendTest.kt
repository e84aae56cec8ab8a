/*
 * Robolectric tests of the code-verification screen, each inside its own StubBackend that use
 * closes when the test ends. Four of the five first ask the backend's loginRepository for a
 * deauthorize code. They then open OtpVerificationActivity with the attempt counts, email and
 * password as extras, as codeScreen() does, type into the PIN field and idle the main looper until
 * the screen reacts. One of them reads the mailed code out of the stub's printed output through
 * Screens.mail.
 */
package com.torberio.scoop.ui.auth

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.R
import com.torberio.scoop.data.StubBackend
import com.torberio.scoop.data.failureReachingCaller
import com.torberio.scoop.data.remote.requestBody.login.DeauthorizeRequest
import com.torberio.scoop.data.utils.state.LoginState
import com.torberio.scoop.presentation.otp.OtpVerificationActivity
import com.torberio.scoop.ui.library.idleUntil
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.experimental.LazyApplication

/** The code screen's resend link, from the program's start. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OtpResendTest {

    /**
     * The countdown is still running at 59 s and has given way to the resend link at 61 s. Tapping
     * the link restarts the countdown, hides the link and raises the attempt count shown in its
     * text.
     */
    @Test
    fun aResentCodeRestartsTheCountdownWithTheNextAttempt() = StubBackend { ProgramStart.start() }.use { backend ->
        ProgramStart.device(backend.context)
        // The first code is sent as the sign-in screen sends it, before it opens the code screen.
        val first = runBlocking {
            // first() takes the first state the flow emits. The cast throws ClassCastException if
            // that state is anything but Success.
            backend.loginRepository.requestDeauthorize(DeauthorizeRequest("reader@example.com", "secret123")).first()
        } as LoginState.Success
        // The attempt number comes from the backend's answer. Each !! throws if the body, its data
        // or currentAttempt is null.
        val attempt = first.data.body()!!.data!!.currentAttempt!!
        val intent = Intent(backend.context, OtpVerificationActivity::class.java)
            .putExtra("currentAttempt", attempt).putExtra("maxAttempt", 3)
            .putExtra("email", "reader@example.com").putExtra("password", "secret123")
        val otp = Robolectric.buildActivity(OtpVerificationActivity::class.java, intent).setup().get()
        val resend = otp.findViewById<TextView>(R.id.tv_resending)
        val counting = otp.findViewById<View>(R.id.tv_counting)
        assertFalse(otp.findViewById<View>(R.id.loadingView).isShown)

        // a minute's countdown before the code can be sent again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59))
        assertTrue(counting.isShown)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(resend.isShown)
        assertFalse(counting.isShown)
        resend.performClick()

        idleUntil(seen = { "counting ${counting.isShown}, resend ${resend.text}" }) { counting.isShown }
        assertFalse(resend.isShown)
        // If the backend reported attempt 1, the link text must now contain "(2/3)".
        assertTrue(resend.text.toString(), resend.text.contains("(${attempt + 1}/3)"))
    }

    /**
     * The assertion passes only if failureReachingCaller returns the same message it was given.
     */
    @Test
    fun aFailureWhileTheSentCodeIsHandledReachesItsCallerAsItself() = StubBackend { ProgramStart.start() }.use { backend ->
        // the code screen's view model collects on the IO dispatcher, as here
        assertEquals("no code screen for it", failureReachingCaller("no code screen for it") { backend.loginRepository.requestDeauthorize(DeauthorizeRequest("reader@example.com", "secret123")) })
    }

    /**
     * Registers the device, asks the backend for a deauthorize code and then opens the screen at
     * attempt 1 of 3. The code is requested first so the screen verifies against a code the
     * backend has sent.
     */
    private fun codeScreen(backend: StubBackend): OtpVerificationActivity {
        ProgramStart.device(backend.context)
        // The emitted state is not kept. Only the request's effect on the backend matters.
        runBlocking { backend.loginRepository.requestDeauthorize(DeauthorizeRequest("reader@example.com", "secret123")).first() }
        val intent = Intent(backend.context, OtpVerificationActivity::class.java)
            .putExtra("currentAttempt", 1).putExtra("maxAttempt", 3)
            .putExtra("email", "reader@example.com").putExtra("password", "secret123")
        return Robolectric.buildActivity(OtpVerificationActivity::class.java, intent).setup().get()
    }

    @Test
    fun aWrongCodeTurnsTheCodeRed() = StubBackend { ProgramStart.start() }.use { backend ->
        val otp = codeScreen(backend)
        val error = otp.binding.errorTxt
        // "ZZZZZZ" has six characters, so it is sent for checking and refused.
        otp.binding.pinFieldOtp.setText("ZZZZZZ")
        idleUntil(seen = { error.text }) { error.isShown }
        assertEquals(otp.getString(R.string.err_otp_not_valid), error.text.toString())
        assertEquals(otp.getColor(R.color.red_error_value), otp.binding.pinFieldOtp.currentTextColor)
        // the next edit takes the red away
        otp.binding.pinFieldOtp.setText("ZZZZZ")
        assertEquals(otp.getColor(R.color.new_neutral_700), otp.binding.pinFieldOtp.currentTextColor)
    }

    @Test
    fun aCodeTypedOfflineSaysSo() = StubBackend { ProgramStart.start() }.use { backend ->
        val otp = codeScreen(backend)
        // Clearing the active network after the screen has opened, but before the code is typed,
        // makes the check meet a device with no connection.
        shadowOf(backend.context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val error = otp.binding.errorTxt
        otp.binding.pinFieldOtp.setText("123456")
        idleUntil(seen = { error.text }) { error.isShown }
        assertEquals(otp.getString(R.string.error_internet_connection), error.text.toString())
    }

    @Test
    fun aVerifiedCodeSaysSoAsTheScreenCloses() = StubBackend { ProgramStart.start() }.use { backend ->
        val code = Regex("deauthorize code (\\d{6})")
        var otp: OtpVerificationActivity? = null
        // The screen is opened inside the mail steps, so the code that codeScreen's request mails
        // is captured. otp is a nullable var because it is assigned inside that lambda.
        val mail = Screens.mail({ otp = codeScreen(backend) }) { code.containsMatchIn(it) }
        // last() takes the most recent code in case the captured output holds more than one.
        otp!!.binding.pinFieldOtp.setText(code.findAll(mail).last().groupValues[1])
        idleUntil { otp!!.isFinishing }
        // The toast's custom view is searched for its message text. Each !! fails if no toast or
        // no custom view was shown.
        val toast = ShadowToast.getLatestToast()!!.view!!.findViewById<TextView>(R.id.tv_toast_message)
        assertEquals(otp!!.getString(R.string.verify_otp_success), toast.text.toString())
    }
}
