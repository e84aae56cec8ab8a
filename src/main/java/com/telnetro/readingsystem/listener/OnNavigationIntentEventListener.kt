package com.telnetro.readingsystem.listener

import com.telnetro.readingsystem.base.NavigationIntentEngineEventData

/** Listens for navigation intents, such as a tapped link, in the reader view. */
interface OnNavigationIntentEventListener {
    fun onNavigationIntent(navigationIntentEvent: NavigationIntentEngineEventData) {}
}
