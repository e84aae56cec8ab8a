package com.telnetro.readingsystem.listener

/** Listens for the reader view rendering its visible and offscreen content. */
interface OnRenderingStateChangedListener {
    fun onVisibleContentRendering() {}
    fun onVisibleContentRendered() {}
    fun onOffscreenContentRendering() {}
    fun onOffscreenContentRendered() {}
}
