package com.telnetro.readingsystem.listener

import com.telnetro.readingsystem.base.KeyboardEngineEventData

/** Listens for keyboard events in the reader view. */
interface OnKeyboardEventListener {
    fun onKeyDown(event: KeyboardEngineEventData) {}
    fun onKeyUp(event: KeyboardEngineEventData) {}
}
