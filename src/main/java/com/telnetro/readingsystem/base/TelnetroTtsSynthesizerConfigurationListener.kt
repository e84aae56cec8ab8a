package com.telnetro.readingsystem.base

import android.speech.tts.TextToSpeech
import com.telnetro.core.base.LocalizableString

/** Lets the app configure a TelnetroTtsSynthesizer before each utterance and skip utterances. */
interface TelnetroTtsSynthesizerConfigurationListener {
    /** Called before [text] is spoken, so the app can set the voice or language of [textToSpeech]. */
    fun onBeforeSpeak(textToSpeech: TextToSpeech, text: LocalizableString, utteranceData: TtsUtteranceData) {}

    /** Returns true to leave the utterance unspoken. */
    fun onShouldSkipUtterance(utteranceData: TtsUtteranceData): Boolean = false
}
