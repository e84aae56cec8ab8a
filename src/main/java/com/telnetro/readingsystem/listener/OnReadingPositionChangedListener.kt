package com.telnetro.readingsystem.listener

import com.telnetro.core.locator.SimpleLocatorData

/** Listens for the reading position changing. */
interface OnReadingPositionChangedListener {
    fun onReadingPositionChanged(readingPosition: SimpleLocatorData?) {}
}
