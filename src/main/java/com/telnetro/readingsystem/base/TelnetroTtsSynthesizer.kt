/*
 * Speaks queued utterances through the Android TextToSpeech engine, one section at a time.
 * addUtterance splits each text into sections no longer than the engine's input limit, and
 * speakNext speaks the queue head under an id of the form "utterance-counter". Engine listener
 * callbacks are relaunched on the main dispatcher and act only when their id matches the active
 * one. They then drop the finished section, report boundaries, ends or pauses to the callbacks,
 * and continue. init must run first so the engine reports progress at all.
 */
package com.telnetro.readingsystem.base

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import com.telnetro.core.base.LocalizableString
import java.util.LinkedList
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import unnamed.Experimental
import unnamed.TtsUtteranceSection

/**
 * TTS synthesizer backed by the Android platform [TextToSpeech] engine.
 */
class TelnetroTtsSynthesizer(textToSpeech: TextToSpeech) : TtsSynthesizer, UtteranceProgressListener(), CoroutineScope {
    /**
     * Callbacks recover the utterance id as the text before the first separator, parsed as Int.
     */
    private val separator: String = "-"
    private var textToSpeech: TextToSpeech? = textToSpeech
    /**
     * Read once; the splitting in addUtterance and the offset sum in onRangeStart both depend on
     * this same value.
     */
    private val maxSpeechInputLength = TextToSpeech.getMaxSpeechInputLength()
    private var callbacks: TtsSynthesizerCallbacks? = null
    private var playing = false
    private var muted = false
    /**
     * Null when no section has been handed to the engine; callbacks carrying any other id are
     * ignored.
     */
    private var activeUtteranceId: String? = null
    /**
     * Increments on every speak, so each call gets a fresh id and callbacks from an earlier speak
     * of the same section no longer match.
     */
    private var utteranceCounter: Int = 0
    /**
     * Characters of the head section already reached, taken from the last range start; speakNext
     * skips them when resuming.
     */
    private var utteranceCharProgress = 0
    /**
     * The engine's range start is relative to the trimmed string, so onRangeStart adds this back.
     */
    private var utteranceCharProgressAtSpeak = 0
    private var configurationListener: TelnetroTtsSynthesizerConfigurationListener? = null
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope's other launches.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    fun setTelnetroTtsSynthesizerConfigurationListener(listener: TelnetroTtsSynthesizerConfigurationListener?) {
        this.configurationListener = listener
    }


    override fun setMuted(muted: Boolean) {
        this.muted = muted
    }

    private var volume = 1.0
    override fun setVolume(volume: Double) {
        this.volume = volume
    }


    /**
     * The head stays queued until it finishes or fails, so pausing and playing again resumes the
     * same section.
     */
    private var utteranceQueue = LinkedList<TtsUtteranceSection>()

    private fun speakNext() {
        val section = utteranceQueue.peek() ?: return
        val data = section.originTtsUtteranceData
        val speechData = section.text
        if (!playing) {
            return
        }
        // After pause the active id is kept, so speaking resumes only if the head belongs to that
        // same utterance.
        if (null != activeUtteranceId && activeUtteranceId!!.substringBefore(separator).toInt() != data.id) {
            return
        }
        val language = speechData.lang?.let { Locale.forLanguageTag(it) } ?: Locale.getDefault()
        
        textToSpeech?.setLanguage(language)
        setActiveUtteranceId(data.id.toString())
        val activeUtteranceId = activeUtteranceId!!

        var speechString = speechData.value
        // Example: section charOffset 5 with progress 12 drops the first 17 characters; a start
        // past the end leaves an empty string, which is ended below.
        val startIdx = utteranceCharProgress + section.charOffset
        utteranceCharProgressAtSpeak = utteranceCharProgress

        if (startIdx > speechString.count()) {
            speechString = ""
        } else if (startIdx >= 0) {
            speechString = speechString.removeRange(0 until startIdx)
        }

        if (speechString.isEmpty() || section.shouldSkip) {
            // If the speech string is empty or should be skipped, end the utterance instead; onDone calls
            // speakNext again to resume speaking (if there is anything left to speak).
            onDone(activeUtteranceId)
            return
        }

        val localizableString = LocalizableString(speechData.dir, speechData.lang, speechString)
        textToSpeech?.let { configurationListener?.onBeforeSpeak(it, localizableString, data) }

        Bundle().apply {
            // Muted speech still runs at volume 0, so boundaries and ends keep arriving.
            val effectiveVolume = if (muted) { 0 } else { volume }
            putFloat("volume", effectiveVolume.toFloat())
            // QUEUE_FLUSH drops anything the engine still had queued.
            textToSpeech?.speak(speechString, TextToSpeech.QUEUE_FLUSH, this, activeUtteranceId)
        }
    }

    override fun addUtterance(speechData: TtsUtteranceData) {
        val wasEmpty = utteranceQueue.isEmpty()
        val skipUtterance: Boolean = configurationListener?.onShouldSkipUtterance(speechData) ?: false
        val text = speechData.text.value
        var splitSpeechLocalizableData = when {
            // Empty text still gets a section so the utterance is ended through onDone
            // (skipped when speaking, see separate check in speakNext())
            text.isEmpty() -> listOf(TtsUtteranceSection(0, speechData.charOffset, speechData.text, skipUtterance, speechData))

            // `TextToSpeech.getMaxSpeechInputLength()` returns the maximum number of characters which one can use in a `TextToSpeech.speak()` call,
            // so longer texts are split into sections of at most that length.
            else -> {
                val result = mutableListOf<TtsUtteranceSection>()

                // Example with limit 4000 and charOffset 9000: section index 2, extraOffset 1000.
                // Text of length 10000 leaves 2000 characters after dropping 8000, giving one
                // section whose first 1000 characters speakNext skips.
                val startSectionIdx = speechData.charOffset / maxSpeechInputLength
                val extraOffset = speechData.charOffset % maxSpeechInputLength
                var charactersPart1 = text.drop(startSectionIdx * maxSpeechInputLength)

                var index = startSectionIdx
                while (charactersPart1.length > maxSpeechInputLength) {
                    // Only the first section carries extraOffset; the index records the position
                    // in the full text for onRangeStart.
                    result.add(TtsUtteranceSection(index, if (index == startSectionIdx) extraOffset else 0, speechData.text.copy(value= charactersPart1.take(maxSpeechInputLength)), skipUtterance, speechData))
                    charactersPart1 = charactersPart1.drop(maxSpeechInputLength)
                    index++
                }

                if (charactersPart1.isNotEmpty()) {
                    result.add(TtsUtteranceSection(index, if (index == startSectionIdx) extraOffset else 0, speechData.text.copy(value = charactersPart1), skipUtterance, speechData))
                }

                result
            }
        }
        splitSpeechLocalizableData.forEach(utteranceQueue::offer)
        // Speaking starts here only for a queue that was empty; otherwise onDone of the current
        // head reaches the new sections.
        if (playing && wasEmpty && utteranceQueue.isNotEmpty()) {
            speakNext()
        }
    }

    override fun clearAndPause() {
        playing = false
        activeUtteranceId = null
        // The active id is cleared before stop, so the engine's stop callback for it is ignored.
        textToSpeech?.stop()
        utteranceQueue.clear()
        utteranceCharProgress = 0
    }

    override fun destroy() {
        // The engine is stopped while it still exists, the listener is detached before shutdown,
        // and cancel ends any pending launched callbacks.
        clearAndPause()
        textToSpeech?.setOnUtteranceProgressListener(null)
        textToSpeech?.shutdown()
        callbacks = null
        configurationListener = null
        textToSpeech = null
        cancel()
    }

    private fun setActiveUtteranceId(utteranceId: String?) {
        // Example: "7" with counter 3 gives "7-3" and advances the counter; null clears the active
        // id.
        activeUtteranceId = utteranceId?.let { "${utteranceId}${separator}${utteranceCounter++}" }
    }

    override fun init(callbacks: TtsSynthesizerCallbacks) {
        textToSpeech?.setOnUtteranceProgressListener(this)
        this.callbacks = callbacks
    }

    /**
     * Called by the engine and directly by speakNext, but both run later inside launch.
     */
    override fun onDone(utteranceId: String?) {
        launch {
            if (utteranceId?.equals(activeUtteranceId) == true) {
                val originUtteranceId = activeUtteranceId!!.substringBefore(separator).toInt()
                setActiveUtteranceId(null)
                // Removes the finished head before looking at what comes next.
                utteranceQueue.poll()
                val nextUtterance = utteranceQueue.firstOrNull()
                // Avoid notifying onUtteranceEnd after the next section in the queue states that it is for the same utterance
                if (nextUtterance == null || nextUtterance.originTtsUtteranceData.id != originUtteranceId) {
                    callbacks?.onUtteranceEnd(originUtteranceId)
                }
                utteranceCharProgress = 0
                speakNext()
            }
        }
    }

    override fun onStart(utteranceId: String?) {
        // Not needed
    }

    @Experimental
    override fun onError(utteranceId: String?) {
        launch {
            reportError(utteranceId, null)
        }
    }

    override fun onError(utteranceId: String?, errorCode: Int) {
        launch {
            reportError(utteranceId, errorCode)
        }
    }

    // Ends the failing active utterance and continues with the next section.
    private fun reportError(utteranceId: String?, errorCode: Int?) {
        // Unlike onDone, this reports the end even when the next queued section belongs to the
        // same utterance.
        if (utteranceId?.equals(activeUtteranceId) == true) {
            val originUtteranceId = activeUtteranceId!!.substringBefore(separator).toInt()
            setActiveUtteranceId(null)
            utteranceQueue.poll()
            callbacks?.onUtteranceEnd(originUtteranceId)
            utteranceCharProgress = 0
            speakNext()
        }
    }

    override fun onStop(utteranceId: String?, interrupted: Boolean) {
        launch {
            if (utteranceId?.equals(activeUtteranceId) == true) {
                // The active id is kept, so a later play resumes this section from its saved
                // progress.
                val originUtteranceId = activeUtteranceId!!.substringBefore(separator).toInt()
                if (playing) {
                    callbacks?.onUtterancePaused(originUtteranceId)
                    // Clearing playing makes this report happen once per stop and prevents
                    // speakNext from continuing.
                    playing = false
                }
            }
        }
    }

    override fun pause() {
        // The queue, active id and progress are kept for play to resume from the last range start.
        textToSpeech?.stop()
        playing = false
    }

    override fun play() {
        playing = true
        speakNext()
    }

    override fun onRangeStart(utteranceId: String?, start: Int, end: Int, frame: Int) {
        super.onRangeStart(utteranceId, start, end, frame)
        launch {
            if (utteranceId?.equals(activeUtteranceId) == true) {
                val originUtteranceId = activeUtteranceId!!.substringBefore(separator).toInt()
                val currentSection = utteranceQueue.peek()
                var io = 0
                if (currentSection != null) {
                    // The reported offset adds this section's start in the whole text, the
                    // section's charOffset and the progress at speak time to the engine's start.
                    val sectionStart = maxSpeechInputLength * currentSection.sectionOrderInFullData
                    // Example: limit 4000, section index 2, charOffset 1000, progress at speak 50,
                    // engine start 0 gives offset 9050 in the full text.
                    io = sectionStart + currentSection.charOffset + utteranceCharProgressAtSpeak + start
                }
                callbacks?.onUtteranceBoundary(originUtteranceId, io, end - start)
                // Saved so a pause and then play restart from this range's start.
                utteranceCharProgress = utteranceCharProgressAtSpeak + start
            }
        }
    }

    override fun setPlaybackRate(playbackRate: Double) {
        // Passed to the engine as a float; 1.0 is the engine's normal rate.
        textToSpeech?.setSpeechRate(playbackRate.toFloat())
    }

}
