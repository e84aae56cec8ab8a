/*
 * Shows the splash layout, waits one second, then checks two permissions before leaving for the
 * introduction or the store screen. Control runs from the delayed runnable to
 * PermissionManager.checkPermissions and then to onCheckPermissionResult. That result either goes
 * straight on to prepareMainActivity or asks the system and continues from
 * onRequestPermissionsResult. prepareMainActivity starts token syncing and logging and may wait
 * for a client version check before it picks the next screen.
 */
package com.torberio.scoop.presentation.splashScreen

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.os.Handler
import androidx.core.app.ActivityCompat
import com.torberio.scoop.R
import com.torberio.scoop.activity.BaseActivity
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.manager.LogManager
import com.torberio.scoop.manager.PermissionManager
import com.torberio.scoop.manager.TokenManager
import com.torberio.scoop.presentation.introduction.IntroductionActivity
import com.torberio.scoop.presentation.store.StoreActivity
import org.jetbrains.anko.internals.AnkoInternals

class SplashScreenActivity : BaseActivity(), ActivityCompat.OnRequestPermissionsResultCallback, PermissionManager.OnCheckPermissionCallback {

    /**
     * Posts to the looper of the thread that constructs the activity, which is the one onCreate
     * runs on.
     */
    private val handler: Handler = Handler()
    private val sharedPreferences by lazy {
        getSharedPreferences("com.torberio.scoop", Context.MODE_PRIVATE)
    }

    private val permissionManager by lazy {
        PermissionManager.getInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        // The permission check starts SPLASH_TIMER (1000 ms) after the layout is set.
        handler.postDelayed(mPendingLauncherRunnable, SPLASH_TIMER)
    }

    override fun onResume() {
        super.onResume()
        sendAnalyticScreen("Splash Screen Page")
    }

    override fun onDestroy() {
        // Removing the pending runnable first keeps the permission check from running on a
        // destroyed activity.
        handler.removeCallbacks(mPendingLauncherRunnable)
        super.onDestroy()
    }

    private fun prepareMainActivity() {
        // prepareMainApplication runs only while the saved flag is false, and the flag is set
        // first so later passes skip it.
        if (!AppDelegate.isPermissionGranted()) {
            AppDelegate.savePermissionGranted(true)
            AppDelegate.prepareMainApplication()
        }

        TokenManager.getInstance().startSyncing()

        LogManager.getInstance().run {
            logAppOpen()
            startDispatcher()
        }

        // When the alert flag is set, navigation waits for the version check callback, which
        // unregisters itself before choosing the next screen.
        if (clientManager.isHasMustUpdateAlertBeingShowed()) {
            clientManager.setCallback {
                clientManager.removeClientCallback()
                checkIsIntroductionPageNeeded()
            }

            clientManager.processClientVersionChecking()
        } else {
            checkIsIntroductionPageNeeded()
        }
    }

    private fun checkIsIntroductionPageNeeded() {
        // The flag defaults to true, so the introduction is shown whenever the preference has
        // never been written.
        if (sharedPreferences.getBoolean("pref.introduction.isNeeded", true)) {
            goToIntroductionPage()
        } else {
            goToStoreActivity()
        }
    }

    private fun goToIntroductionPage() {
        AnkoInternals.internalStartActivity(this, IntroductionActivity::class.java, arrayOf())
        // Finishing keeps Back from returning to the splash screen.
        finish()
    }

    private fun goToStoreActivity() {
        AnkoInternals.internalStartActivity(this, StoreActivity::class.java, arrayOf())
        finish()
    }

    /**
     * Property initialisers run during construction, so this runnable exists before onCreate posts
     * it.
     */
    private val mPendingLauncherRunnable = Runnable {
        permissionManager.checkPermissions(
            arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            this
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request sent with PERMISSION_REQUEST, with a result for each of the two
        // permissions, leads on to prepareMainActivity.
        if (requestCode == PERMISSION_REQUEST && grantResults.size == 2){
            prepareMainActivity()
        }
    }

    override fun onCheckPermissionResult(
        grantedPermissions: ArrayList<String>,
        deniedPermissions: ArrayList<String>
    ) {
        // Both permissions must already be granted. Otherwise both are requested again under
        // PERMISSION_REQUEST and the answer arrives in onRequestPermissionsResult.
        if (grantedPermissions.contains(Manifest.permission.READ_PHONE_STATE) &&
                grantedPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            prepareMainActivity()
        } else {
            permissionManager.requestPermissions(this,
                arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                PERMISSION_REQUEST)
        }
    }

    companion object {
        private const val PERMISSION_REQUEST = 1
        private const val SPLASH_TIMER = 1000L
    }
}
