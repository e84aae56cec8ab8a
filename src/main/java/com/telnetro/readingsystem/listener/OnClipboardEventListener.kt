package com.telnetro.readingsystem.listener

import com.telnetro.readingsystem.base.ReaderViewEngineEventData

/** Listens for clipboard events in the reader view. */
interface OnClipboardEventListener {
    fun onCopy(event: ReaderViewEngineEventData) {}
}
