/*
 * Shared constants: an audio content-type code and a play-new-audio-book identifier string.
 */
package com.torberio.scoop.constant

object Constants {
    const val CONTENT_TYPE_AUDIO = 5

    const val PLAY_NEW_AUDIO_BOOK = "com.torberio.scoop.PlayNewAudioBook"
}
