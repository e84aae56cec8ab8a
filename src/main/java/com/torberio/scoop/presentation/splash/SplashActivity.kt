/*
 * Shows a splash image for a fixed delay, then opens either the main screen or onboarding with the
 * task cleared, and finishes. On start, a logged-in user's id tags Firebase Analytics and
 * Crashlytics, and an app open is logged. The image is splash_image.png from internal storage when
 * that file exists, with the bundled drawable used otherwise. The delayed navigation runs on a
 * main-thread Handler, and onDestroy clears that Handler so the navigation cannot fire after the
 * activity is gone.
 */
package com.torberio.scoop.presentation.splash

import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.enableEdgeToEdge
import com.torberio.scoop.R
import com.torberio.scoop.databinding.ActivitySplashBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager
import com.torberio.scoop.data.manager.analytics.InternalAnalyticsManager
import com.torberio.scoop.data.utils.preferences.UserPreferences
import com.torberio.scoop.presentation.main.MainActivity
import com.torberio.scoop.presentation.onboarding.OnBoardingActivity

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    companion object {
        /**
         * Milliseconds the splash stays on screen before it navigates.
         */
        private const val DELAY_MILLIS: Long = 1500
    }
    private var binding: ActivitySplashBinding? = null
    private val handler = Handler(Looper.getMainLooper())

    //Firebase
    @Inject
    lateinit var firebaseAnalyticsManager: FirebaseAnalyticsManager

    @Inject
    lateinit var internalAnalyticsManager: InternalAnalyticsManager

    @Inject
    lateinit var userPreferences: UserPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // Tag analytics and crash reports with the user id
        if (userPreferences.getIsLogin()) {
            firebaseAnalyticsManager.setAnalyticsUserId(userPreferences.getUserId())
            internalAnalyticsManager.logAppOpens()
            FirebaseCrashlytics.getInstance().setUserId(userPreferences.getUserId().toString())
        }

        // Catching Throwable also covers errors, not only exceptions, so a decode that runs out of
        // memory still falls back to the bundled drawable.
        try {
            val imageFile = File(filesDir, "splash_image.png")
            if (imageFile.exists()) {
                val drawable = BitmapFactory.decodeFile(imageFile.absolutePath)
                binding!!.ivSplash.setImageBitmap(drawable)
            } else {
                binding!!.ivSplash.setImageResource(R.drawable.ic_splash)
            }
        } catch (e: Throwable) {
            binding!!.ivSplash.setImageResource(R.drawable.ic_splash)
        }


        // Read once here, so changing the preference during the delay does not change where the
        // user lands.
        val isFinishedOnboarding = !userPreferences.getIsNeedOnBoarding()

        handler.postDelayed({
            if (isFinishedOnboarding) {
                DeepLinkHandler.navigateWithBackStack(
                    targetActivity = MainActivity::class.java,
                    context = this,
                    extras = {  },
                    clearTask = true
                )
            } else {
                DeepLinkHandler.navigateWithBackStack(
                    targetActivity = OnBoardingActivity::class.java,
                    context = this,
                    extras = {  },
                    clearTask = true
                )
            }
            finish()
        }, DELAY_MILLIS)
    }

    override fun onDestroy() {
        // Drops the pending navigation, so a splash closed early does not start the next screen.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        binding = null
    }
}
