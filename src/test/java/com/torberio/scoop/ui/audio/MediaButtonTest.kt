package com.torberio.scoop.ui.audio

import android.app.Application
import android.content.Intent
import android.media.session.MediaSession
import android.os.Looper
import android.os.Process
import android.os.ResultReceiver
import android.support.v4.media.session.MediaSessionCompat
import android.view.KeyEvent
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.R
import com.torberio.scoop.audiobookplayer.AudioBookPlayerRemote
import com.torberio.scoop.audiobookplayer.AudioBookPlayerService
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
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from

/** The headset's play/pause button pauses the audiobook that plays, whether the receiver or the player's session gets it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MediaButtonTest {

    @Test
    fun theHeadsetButtonPausesThePlayingAudiobook() = withPlayingAudiobook { app, player ->
        // The system hands the button press to the app's media button receiver.
        app.sendBroadcast(Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(app.packageName).putExtra(Intent.EXTRA_KEY_EVENT, PRESS))
        // A single click: the receiver waits out the double-click time, then commands the player service.
        AudioBooks.until { shadowOf(app).peekNextStartedService() != null }
        val command = shadowOf(app).nextStartedService
        assertEquals(AudioBookPlayerService::class.java.name, command.component!!.className)
        player.onStartCommand(command, 0, 1)
        AudioBooks.until { !AudioBookPlayerRemote.isPlaying() }
    }

    @Test
    fun theHeadsetButtonThroughThePlayersMediaSessionPausesItOnce() = withPlayingAudiobook { app, player ->
        // While the player's session is active, the system hands the press to that session instead.
        val session = ReflectionHelpers.getField<MediaSessionCompat>(player, "mediaSession").mediaSession as MediaSession
        ReflectionHelpers.callInstanceMethod<Unit>(ReflectionHelpers.getField(session, "mCbStub"), "onMediaButton",
            from(String::class.java, app.packageName), from(Int::class.java, Process.myPid()),
            from(Int::class.java, Process.myUid()), from(Intent::class.java, Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, PRESS)), from(Int::class.java, 0), from(ResultReceiver::class.java, null))
        AudioBooks.until { shadowOf(app).peekNextStartedService() != null }
        player.onStartCommand(shadowOf(app).nextStartedService, 0, 1)
        // Handled once: had the session's own play/pause run too, it would have paused and this command played again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(AudioBookPlayerRemote.isPlaying())
    }

    /** A downloaded audiobook tapped in the library plays through the player service that [test] is handed. */
    private fun withPlayingAudiobook(test: (Application, AudioBookPlayerService) -> Unit) {
        ShadowChoreographer.setPaused(true)
        StubBackend { ProgramStart.start() }.use { backend ->
            runBlocking { backend.signIn("reader@example.com", "secret123") }
            LibraryItemManager().deleteAllItemWithoutDeleteFile()
            AudioBooks.downloaded(ITEM, "Hikayat Malam", listOf("Bab Satu"), 30_000)
            // As ProgramStart.playerService, keeping the service that Android would hand started commands to.
            val app = backend.context as Application
            val service = Robolectric.buildService(AudioBookPlayerService::class.java).create()
            val player = service.get()
            ProgramStart.bind(app, AudioBookPlayerService::class.java, player.onBind(Intent()))

            // The player service ends with the test, so its playback thread doesn't run on into the next one.
            try {
                val screen = Robolectric.buildActivity(MyCollectionActivity::class.java,
                    Intent(app, MyCollectionActivity::class.java)).setup().get()
                val list = { screen.supportFragmentManager.fragments.filterIsInstance<FragmentLibrary>().firstOrNull()
                    ?.view?.findViewById<RecyclerView>(R.id.rv_my_collection) }
                AudioBooks.until { (list()?.childCount ?: 0) > 0 }
                list()!!.getChildAt(0).findViewById<android.view.View>(R.id.container_offer).performClick()
                AudioBooks.until { AudioBookPlayerRemote.isPlaying() }
                while (shadowOf(app).nextStartedService != null) Unit
                test(app, player)
            } finally {
                service.destroy()
            }
        }
    }

    private companion object {
        const val ITEM = 9003L
        val PRESS = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
    }
}
