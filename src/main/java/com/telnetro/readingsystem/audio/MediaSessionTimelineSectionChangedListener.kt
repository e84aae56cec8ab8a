package com.telnetro.readingsystem.audio

/** Listens for the media session moving to another section of its timeline. */
fun interface MediaSessionTimelineSectionChangedListener {
    fun onMediaSessionTimelineSectionChanged(event: MediaSessionTimelineSectionChangedEventData)
}
