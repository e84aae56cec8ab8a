/*
 * Passes Android surface callbacks from SurfaceHolder and TextureView on to the single player
 * given to the constructor, and turns stuck-player reports into playback errors. It keeps no state
 * of its own. Texture callbacks always hand over the surface, but SurfaceHolder callbacks do so
 * only when the player's T flag is set. Size changes report the new dimensions to the player, and
 * destroy callbacks report 0 by 0.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

import androidx.media3.common.util.StuckPlayerException;
import androidx.media3.exoplayer.ExoPlaybackException;

/**
 * Forwards surface and texture lifecycle events to the player.
 */
public final class PlayerSurfaceListener
    implements VideoRendererListener,
        Listener2,
        TextOutputListener,
        MetadataOutputListener,
        SurfaceHolder.Callback,
        TextureView.SurfaceTextureListener,
        AudioFocusListener,
        StuckPlayerListener {
    public final androidx.media3.exoplayer.a player;

    public PlayerSurfaceListener(androidx.media3.exoplayer.a exoPlayer) {
        this.player = exoPlayer;
    }

    public final void handleStuckPlayer(StuckPlayerException exception) {
        // Wraps the stuck-player exception as an unexpected playback error with code 1003 and
        // hands it to the player.
        ExoPlaybackException playbackException = ExoPlaybackException.createForUnexpected(exception, 1003);
        int ignored = androidx.media3.exoplayer.a.p0;
        this.player.n1(playbackException);
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        int ignored = androidx.media3.exoplayer.a.p0;
        // A new Surface wraps the texture. It is passed to the player and stored in the player's R
        // field before the size is reported.
        Surface surface1 = new Surface(surface);
        this.player.m1(surface1);
        this.player.R = surface1;
        this.player.h1(width, height);
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        int ignored = androidx.media3.exoplayer.a.p0;
        this.player.m1(null);
        this.player.h1(0, 0);
        // Returning true lets TextureView release the SurfaceTexture itself after this callback.
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        int ignored = androidx.media3.exoplayer.a.p0;
        this.player.h1(width, height);
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture texture) {
        // no-op.
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        int ignored = androidx.media3.exoplayer.a.p0;
        this.player.h1(width, height);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        // The holder's surface is passed on only while the player's T flag is set;
        // surfaceDestroyed checks the same flag before clearing it, but it always resets the size.
        if (this.player.T) {
            this.player.m1(holder.getSurface());
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        if (this.player.T) {
            this.player.m1(null);
        }
        this.player.h1(0, 0);
    }

}
