/*
 * Receives media element events, each carrying PublicationMediaElementEngineEventData; all methods
 * default to doing nothing, so implementers override only those they need.
 */
package com.telnetro.readingsystem.listener

import com.telnetro.readingsystem.base.PublicationMediaElementEngineEventData

/** Listens for events of audio and video elements in the publication's documents. */
interface OnMediaElementEventListener {
    fun onMediaElementPaused(event: PublicationMediaElementEngineEventData) {}
    fun onMediaElementPlay(event: PublicationMediaElementEngineEventData) {}
    /**
     * Visibility and playback callbacks share one event type, so a listener tells them apart only
     * by which method is called.
     */
    fun onMediaElementInsideVisiblePages(event: PublicationMediaElementEngineEventData) {}
    fun onMediaElementOutsideVisiblePages(event: PublicationMediaElementEngineEventData) {}
    fun onMediaElementReady(event: PublicationMediaElementEngineEventData) {}
    fun onMediaElementWaiting(event: PublicationMediaElementEngineEventData) {}
    fun onMediaElementSeeked(event: PublicationMediaElementEngineEventData) {}
    fun onMediaElementCurrentTimeChanged(event: PublicationMediaElementEngineEventData) {}
}
