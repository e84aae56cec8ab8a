package com.torberio.scoop.presentation.utils.utility.connection

import android.app.Application
import com.torberio.scoop.presentation.uikit.ConnectionNetworkUtils

/**
 * One-shot check whether the device has a network with internet capability right now.
 */
object InternetConnection {

    fun hasInternetConnection(application: Application): Boolean =
        ConnectionNetworkUtils(application).isNetworkAvailable()
}
