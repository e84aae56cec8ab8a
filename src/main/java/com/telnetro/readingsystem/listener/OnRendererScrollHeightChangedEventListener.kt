package com.telnetro.readingsystem.listener

import com.telnetro.readingsystem.base.RendererScrollEngineEventData

/** Listens for the scroll height of the active renderer changing. */
interface OnRendererScrollHeightChangedEventListener {
    fun onRendererScrollHeightChanged(event: RendererScrollEngineEventData) {}
}
