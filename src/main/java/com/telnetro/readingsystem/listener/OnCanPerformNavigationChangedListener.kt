package com.telnetro.readingsystem.listener

/** Listens for changes of whether the reader view can go to a location, to the next or to the previous page. */
interface OnCanPerformNavigationChangedListener {
    fun onCanPerformGoToChanged(canPerformGoTo: Boolean) {}
    fun onCanPerformNextChanged(canPerformNext: Boolean) {}
    fun onCanPerformPreviousChanged(canPerformPrevious: Boolean) {}
}
