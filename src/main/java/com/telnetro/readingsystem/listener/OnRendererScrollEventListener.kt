package com.telnetro.readingsystem.listener

/** Listens for scrolling of the active renderer. */
interface OnRendererScrollEventListener {
    fun onRendererScrollStarted() {}
    fun onRendererScrollEnded() {}
    fun onRendererScrollCanceled() {}
}
