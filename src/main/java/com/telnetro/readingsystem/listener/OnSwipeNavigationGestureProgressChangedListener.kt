package com.telnetro.readingsystem.listener

import com.telnetro.readingsystem.base.SwipeNavigationGestureProgressEngineEventData

/** Listens for the progress of a swipe navigation gesture. */
interface OnSwipeNavigationGestureProgressChangedListener {
    fun onSwipeNavigationGestureProgressChanged(event: SwipeNavigationGestureProgressEngineEventData) {}
}
