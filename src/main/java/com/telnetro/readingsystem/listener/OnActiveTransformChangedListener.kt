package com.telnetro.readingsystem.listener

import com.telnetro.readingsystem.base.ReaderViewEngineEventData

/** Listens for changes of the reader view's active transform (zoom and pan). */
interface OnActiveTransformChangedListener {
    fun onActiveTransformChanged(event: ReaderViewEngineEventData) {}
}
