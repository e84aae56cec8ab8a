package com.telnetro.readingsystem.listener

import com.telnetro.readingsystem.base.NavigationEndedEngineEventData
import com.telnetro.readingsystem.base.NavigationStartedEngineEventData

/** Listens for navigations of the reader view starting and ending. */
interface OnNavigationStateChangedListener {
    fun onNavigationStarted(event: NavigationStartedEngineEventData) {}
    fun onNavigationEnded(event: NavigationEndedEngineEventData) {}
}
