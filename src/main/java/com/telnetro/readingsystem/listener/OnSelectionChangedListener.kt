package com.telnetro.readingsystem.listener

import com.telnetro.readingsystem.base.SelectionChangedEngineEventData

/** Listens for the content selection changing. */
interface OnSelectionChangedListener {
    fun onSelectionChanged(event: SelectionChangedEngineEventData) {}
}
