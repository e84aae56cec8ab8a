package com.telnetro.readingsystem.listener

import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.readingsystem.base.VisiblePage

/** Listens for the visible range and the visible pages of the reader view changing. */
interface OnVisibleContentChangedListener {
    fun onVisibleRangeChanged(visibleRange: SimpleLocatorData?) {}
    fun onVisiblePagesChanged(visiblePages: List<VisiblePage>) {}
}
