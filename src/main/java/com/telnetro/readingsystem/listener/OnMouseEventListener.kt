package com.telnetro.readingsystem.listener

import com.telnetro.readingsystem.base.MouseEngineEventData

/** Listens for mouse (tap) events in the reader view. */
interface OnMouseEventListener {
    fun onClick(event: MouseEngineEventData) {}
    fun onDoubleClick(event: MouseEngineEventData) {}
}
