package com.torberio.scoop.ui.library

import android.content.Context
import android.os.Looper
import android.view.View
import com.torberio.scoop.R
import com.torberio.scoop.presentation.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The main screen opened on its library tab, past the library's first-visit onboarding. */
fun libraryTab(context: Context): MainActivity {
    val intent = MainActivity.newInstance(context, MainActivity.Companion.BottomMenuNavigate.Library)
    // The tab is chosen by a posted navigation, which runs before the screen starts.
    val screen = Robolectric.buildActivity(MainActivity::class.java, intent).create()
    shadowOf(Looper.getMainLooper()).idle()
    val main = screen.start().postCreate(null).resume().visible().get()
    idleUntil { main.findViewById<View>(R.id.tv_skip)?.isShown == true }
    main.findViewById<View>(R.id.tv_skip).performClick()
    return main
}
