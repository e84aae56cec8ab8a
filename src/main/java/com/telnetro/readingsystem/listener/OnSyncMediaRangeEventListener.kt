package com.telnetro.readingsystem.listener

import com.telnetro.readingsystem.base.SyncMediaRangeEngineEventData

/** Listens for the end or removal of a sync media playback range. */
interface OnSyncMediaRangeEventListener {
    fun onRangeEndReached(event: SyncMediaRangeEngineEventData) {}
    fun onRangeRemoved(event: SyncMediaRangeEngineEventData) {}
}
