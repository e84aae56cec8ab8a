package com.torberio.scoop.ui.audio

import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.R
import com.torberio.scoop.audiobookplayer.AudioBookPlayerRemote
import com.torberio.scoop.data.StubBackend
import com.torberio.scoop.data.remote.model.realm.manager.LibraryItemManager
import com.torberio.scoop.presentation.mycollection.FragmentLibrary
import com.torberio.scoop.presentation.mycollection.MyCollectionActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer

/** The audiobook player from the program's start: a downloaded audiobook in the library plays, pauses and seeks. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AudioBookJobTest {

    @Test
    fun anAudiobookFromTheLibraryPlaysPausesAndSeeksWithTheMiniPlayerFollowing() {
        // The library's loading views animate without end; frames come only as the test moves the clock.
        ShadowChoreographer.setPaused(true)
        StubBackend { ProgramStart.start() }.use { backend ->
            runBlocking { backend.signIn("reader@example.com", "secret123") }
            // The store outlives each test in the JVM; earlier tests' items would list first, so only this one stays.
            LibraryItemManager().deleteAllItemWithoutDeleteFile()
            AudioBooks.downloaded(ITEM, "Hikayat Malam", listOf("Bab Satu"), 30_000)
            ProgramStart.playerService(backend.context)

            val screen = Robolectric.buildActivity(MyCollectionActivity::class.java,
                Intent(backend.context, MyCollectionActivity::class.java)).setup().get()
            // The library tab lists the audiobook; tapping it plays it through the screen's player.
            val list = { screen.supportFragmentManager.fragments.filterIsInstance<FragmentLibrary>().firstOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.rv_my_collection) }
            AudioBooks.until { (list()?.childCount ?: 0) > 0 }
            list()!!.getChildAt(0).findViewById<android.view.View>(R.id.container_offer).performClick()

            AudioBooks.until { AudioBookPlayerRemote.isPlaying() }
            val mini = screen.findViewById<android.view.View>(R.id.miniPlayerFragment)
            AudioBooks.until { mini.findViewById<TextView>(R.id.txtChapterTitle).text == "Bab Satu" }
            assertEquals("Bab 1 dari 1", mini.findViewById<TextView>(R.id.txtChapterNumberOf).text.toString())
            assertEquals(ITEM, AudioBookPlayerRemote.getCurrentItemId())
            assertEquals("Hikayat Malam", screen.findViewById<TextView>(R.id.title_audio_book).text.toString())

            mini.findViewById<ImageView>(R.id.ivPlayAndStop).performClick()
            idle(Duration.ofMillis(100))
            assertFalse(AudioBookPlayerRemote.isPlaying())
            assertEquals(R.drawable.ic_onstop, shadowOf(mini.findViewById<ImageView>(R.id.ivPlayAndStop).drawable).createdFromResId)

            // The full player's forward button moves the paused chapter on by ten seconds.
            val at = AudioBookPlayerRemote.getChapterProgressMillis()
            screen.findViewById<android.view.View>(R.id.seek_forward).performClick()
            AudioBooks.until { AudioBookPlayerRemote.getChapterProgressMillis() == at + 10_000 }
        }
    }

    private fun idle(d: Duration) = shadowOf(Looper.getMainLooper()).idleFor(d)

    private companion object {
        const val ITEM = 9001L
    }
}
