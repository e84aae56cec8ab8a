package com.telnetro.readingsystem.base

/** A speech synthesizer that speaks the utterances of a TTS sync media timeline. */
interface TtsSynthesizer {
    fun init(callbacks: TtsSynthesizerCallbacks)
    fun addUtterance(speechData: TtsUtteranceData)
    fun play()
    fun pause()
    fun clearAndPause()
    fun setMuted(muted: Boolean)
    fun setVolume(volume: Double)
    fun setPlaybackRate(playbackRate: Double)
    fun destroy()
}

/** What a TtsSynthesizer reports while it speaks. */
interface TtsSynthesizerCallbacks {
    fun onUtteranceBoundary(characterIndex: Int, characterLength: Int, pronunciationId: Int?)
    fun onUtteranceEnd(utteranceId: Int)
    fun onUtteranceError(utteranceId: Int, reason: String)
    fun onUtterancePaused(utteranceId: Int)
}
