package com.torberio.scoop.presentation.utils.utility.connection

import android.content.Context
import com.torberio.scoop.presentation.uikit.ConnectionNetworkUtils

/**
 * The network state checks that a ViewModel gets from its own component: one instance per
 * ViewModel, on the application context.
 */
class ConnectionService(context: Context) : ConnectionNetworkUtils(context)
