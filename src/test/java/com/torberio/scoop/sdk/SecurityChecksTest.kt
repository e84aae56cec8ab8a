package com.torberio.scoop.sdk

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.data.StubBackend
import com.torberio.scoop.presentation.BaseApp
import com.zallador.talsec_security.security.api.ThreatListener
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import unnamed.ThreatService

/**
 * The device-security checks start with the program, and a threat that the SDK broadcasts, built from the
 * listener's own constants, reaches the app's listener: the app shows its alert.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SecurityChecksTest {
    @Test
    fun threatReachesTheAppsListener() {
        lateinit var app: BaseApp
        StubBackend { ProgramStart.start().also { app = it } }.use {
            ProgramStart.until(10) { ThreatService.config != null }
            LocalBroadcastManager.getInstance(app).sendBroadcast(
                Intent(ThreatListener.d).putExtra(ThreatListener.c, ThreatListener.d)
            )
            ProgramStart.until(5) { ShadowToast.getLatestToast() != null }
            assertNotNull(ShadowToast.getTextOfLatestToast())
        }
    }
}
