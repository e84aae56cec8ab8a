/*
 * Finds the playback duration of an audio resource fetched through a ResourceProvider, in two
 * ways. The static query path prepares a MediaPlayer synchronously over a ResourceMediaDataSource
 * and returns the duration directly. The suspending path keeps one player per loader in the player
 * field, shared by all calls. For each file it builds a media source through mediaSourceFactory
 * and hands the continuation to a DurationListener. Cancellation goes to a CancellationCleanup
 * that holds the same player and listener.
 */
package unnamed

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import androidx.media3.exoplayer.a
import com.telnetro.core.io.TelnetroResult
import com.telnetro.core.io.ResourceProvider
import com.telnetro.readingsystem.exception.TelnetroException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class DurationLoader(
    private val provider: ResourceProvider,
    private val context: Context,
) {
    companion object {
        // Reads the duration with MediaPlayer; -1 when it cannot be read.
        @JvmStatic
        fun query(loader: DurationLoader, audioResourceUrl: String): Int {
            // prepare() is the blocking variant, so the caller's thread waits while the data
            // source is read; release runs on the success path and on the failure path alike.
            val mediaPlayer = MediaPlayer()
            return try {
                mediaPlayer.setDataSource(ResourceMediaDataSource(loader.provider, audioResourceUrl))
                mediaPlayer.prepare()
                val duration = mediaPlayer.duration
                mediaPlayer.release()
                duration
            } catch (e: Exception) {
                mediaPlayer.release()
                -1
            }
        }

        /**
         * Returns its argument unchanged and only widens its static type to UpstreamDataSource.
         */
        @JvmStatic
        fun asDataSource(dataSource: ResourceDataSource): UpstreamDataSource = dataSource
    }
    /**
     * Built once per loader and shared by every awaitDuration call; the extractor factory's flags
     * are set to 1 under that factory's own lock.
     */
    private val mediaSourceFactory = MediaSourceFactory(
        DataSourceFactory(ResourceDataSource(provider), 0),
        ExtractorFactory().apply { synchronized(this) { flags = 1 } },
    )
    private var player: a? = null
    /**
     * Suspends until the continuation is resumed, either by the listener or by the f0 branch with
     * a TelnetroResult.Error.
     */
    suspend fun awaitDuration(file: String): Any {
        return suspendCancellableCoroutine<Any> { cont ->
            val current = this.player
            // a single player is built lazily and reused
            val player =
                if (current != null) {
                    current
                } else {
                    val builder = PlayerBuilder(context)
                    builder.setAudioAttributes(AudioAttributesProvider.audioAttributes, false)
                    val loadControlBuilder = LoadControl.Builder()
                    val allocator = ByteAllocator(true, 65536)
                    StateChecks.checkState(!loadControlBuilder.built)
                    loadControlBuilder.allocator = allocator
                    loadControlBuilder.applyBufferDurations()
                    val loadControl = loadControlBuilder.build()
                    // Each builder is checked as not yet built before it is configured further, so
                    // a builder is never reused after build.
                    StateChecks.checkState(!builder.built)
                    StateChecks.checkNotNull(loadControl)
                    builder.loadControlSupplier = ValueSupplier(loadControl, 1)
                    val created = builder.build()
                    created.t0(0)
                    created.A(false)
                    this.player = created
                    created
                }
            player.s1()
            if (player.f0) {
                if (cont.isActive) {
                    cont.resume(
                        TelnetroResult.Error(TelnetroException("Unable to get duration for resource at: $file Player already released")),
                    )
                }
            } else {
                // Uri.Builder percent-encodes the file when it places it in the audioResUrl query
                // parameter.
                val uri =
                    Uri.Builder()
                        .scheme("app")
                        .authority("telnetro.com")
                        .appendPath("segment")
                        .appendQueryParameter("audioResUrl", file)
                        .build()
                val itemBuilder = MediaItemBuilder()
                itemBuilder.uri = uri
                val speedBuilder = SpeedConfig.Builder()
                // The media item allows playback speeds from 0.25x up to 5x.
                speedBuilder.maxSpeed = 5.0f
                speedBuilder.minSpeed = 0.25f
                itemBuilder.speedConfig = speedBuilder.build().buildUpon()
                val source = mediaSourceFactory.createMediaSource(itemBuilder.build())
                // resumes the continuation once the duration is known
                val listener = DurationListener(player, cont, this@DurationLoader, file)
                // The cleanup is registered before the sources are set, so a cancellation at any
                // later point still reaches this player and listener.
                cont.invokeOnCancellation(CancellationCleanup(player, listener))
                player.s1()
                val sources = listOf(source)
                player.s1()
                player.s1()
                player.l1(sources, -1, -9223372036854775807L, true)
                // The listener is added only after the sources are set; the continuation stays
                // suspended until the listener or a cancellation ends it.
                player.Z(listener)
                player.c()
            }
        }
    }
}
