/*
 * Wraps AudioManager's audio focus calls so callers use one API on every SDK level. From Android
 * O, requesting and abandoning focus go through AudioFocusRequest objects built from the given
 * listener; before O, they use the older listener-based methods. getInstance creates a new wrapper
 * around the context's AUDIO_SERVICE on each call.
 */
package com.torberio.scoop.audiobookplayer

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build

class AudioManagerCompat private constructor(private val audioManager: AudioManager) {
    fun requestAudioFocus(
        focusChangeListener: AudioManager.OnAudioFocusChangeListener,
        streamType: Int,
        audioFocusGain: Int
    ): Boolean {
        // Only AUDIOFOCUS_REQUEST_GRANTED counts as success, so a failed or delayed result returns
        // false. On O and later, the stream type is passed as a legacy stream type inside the
        // audio attributes.
        return (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.requestAudioFocus(AudioFocusRequest.Builder(audioFocusGain)
                .setAudioAttributes(AudioAttributes.Builder()
                    .setLegacyStreamType(streamType).build())
                .setOnAudioFocusChangeListener(focusChangeListener)
                .build())
        } else {
            audioManager.requestAudioFocus(
                focusChangeListener,
                streamType,
                audioFocusGain
            )
        }) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }
    
    fun abandonAudioFocus(focusChangeListener: AudioManager.OnAudioFocusChangeListener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A fresh request is built here with AUDIOFOCUS_GAIN and the same listener, rather
            // than reusing the object built in requestAudioFocus.
            audioManager.abandonAudioFocusRequest(
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setOnAudioFocusChangeListener(focusChangeListener)
                    .build()
            )
        } else {
            audioManager.abandonAudioFocus(focusChangeListener)
        }
    }
    
    companion object {
        fun getInstance(context: Context): AudioManagerCompat {
            return AudioManagerCompat(
                context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            )
        }
    }
}
