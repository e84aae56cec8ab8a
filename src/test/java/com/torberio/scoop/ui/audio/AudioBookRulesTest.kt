package com.torberio.scoop.ui.audio

import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.audiobookplayer.AudioBookPlayerService
import com.torberio.scoop.data.StubBackend
import com.torberio.scoop.data.remote.model.realm.manager.AudioBookManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.util.ReflectionHelpers

/** The player service's rules: where an audiobook resumes, and in which order chapters and their pieces play. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AudioBookRulesTest {

    @Test
    fun aSeekIsSavedAndTheAudiobookReopensInThatChapterAtThatPlace() = withPlayer { player ->
        AudioBooks.downloaded(ITEM, "Hikayat Malam", listOf("Bab Satu", "Bab Dua"), 30_000)
        player.setAudioBookItemId(ITEM)
        AudioBooks.until { player.isPlaying && player.currentChapter == 1 }
        player.setChapter(2)
        AudioBooks.until { player.isPlaying && player.currentChapter == 2 }
        // The switch names the chapter before it opens and starts it on the playback thread: pause after that.
        shadowOf(ReflectionHelpers.getField<Handler>(player, "playbackHandler").looper).idle()
        player.pause()
        player.seek(12_000)
        // Saved half a second after the last seek, one row for the item.
        AudioBooks.until { AudioBookManager().getLatestPlayChapter(ITEM)?.positionTrack == 12_000 }
        assertEquals(2, AudioBookManager().getLatestPlayChapter(ITEM)!!.chapter)

        player.quit()
        player.setAudioBookItemId(ITEM)
        AudioBooks.until { player.isPlaying }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, player.currentChapter)
        // It plays on from there while the test waits for it to start.
        assertTrue(player.progressMillis.toString(), player.progressMillis in 12_000 until 13_000)
    }

    @Test
    fun chaptersComeInTheirOrderAndAChaptersPiecesJoinInTheirs() = withPlayer { player ->
        AudioBooks.downloaded(ITEM, "Hikayat Malam", listOf("Bab Satu", "Bab Dua", "Bab Tiga"), 30_000)
        AudioBooks.chunk(ITEM, 1, 2, "CC".toByteArray())
        AudioBooks.chunk(ITEM, 1, 1, "BB".toByteArray())
        player.setAudioBookItemId(ITEM)
        AudioBooks.until { player.isPlaying }

        assertEquals(listOf(1, 2, 3), player.allChapter.map { it.chapter })
        assertEquals(1, player.currentChapter)
        // Each piece loses its 253-byte header; the first is the WAV, then the pieces by their index.
        assertArrayEquals(AudioBooks.wav(30_000) + "BBCC".toByteArray(), AudioBooks.joined(ITEM, 1).readBytes())
    }

    @Test
    fun theMediaSessionIsToldThePlaceInTheChapter() = withPlayer { player ->
        AudioBooks.downloaded(ITEM, "Hikayat Malam", listOf("Bab Satu", "Bab Dua"), 30_000)
        player.setAudioBookItemId(ITEM)
        AudioBooks.until { player.isPlaying && player.currentChapter == 1 }
        shadowOf(ReflectionHelpers.getField<Handler>(player, "playbackHandler").looper).idle()
        player.seek(12_000)
        AudioBooks.until { player.progressMillis >= 12_000 }
        player.pause()
        val position = ReflectionHelpers.getField<MediaSessionCompat>(player, "mediaSession").controller.playbackState.position
        assertTrue(position.toString(), position in 12_000L until 13_000L)
    }

    private fun withPlayer(test: (AudioBookPlayerService) -> Unit) {
        StubBackend { ProgramStart.start() }.use {
            test(Robolectric.buildService(AudioBookPlayerService::class.java).create().get())
        }
    }

    private companion object {
        const val ITEM = 9002L
    }
}
