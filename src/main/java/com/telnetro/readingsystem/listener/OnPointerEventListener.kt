package com.telnetro.readingsystem.listener

import com.telnetro.readingsystem.base.PointerEngineEventData

/** Listens for pointer events in the reader view. */
interface OnPointerEventListener {
    fun onPointerDown(event: PointerEngineEventData) {}
    fun onPointerMove(event: PointerEngineEventData) {}
    fun onPointerUp(event: PointerEngineEventData) {}
    fun onPointerCancel(event: PointerEngineEventData) {}
}
