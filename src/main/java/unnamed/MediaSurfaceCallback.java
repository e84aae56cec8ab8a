/*
 * Sends surface lifecycle events from a SurfaceHolder to the media controller b. The TextureView
 * callbacks do nothing.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;
import android.view.TextureView;

import androidx.media3.session.b;

public final class MediaSurfaceCallback implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener
{
    public final b controller;
    
    public MediaSurfaceCallback(final b controller) {
        super();
        this.controller = controller;
    }
    
    public final void onSurfaceTextureAvailable(final SurfaceTexture surfaceTexture, final int n, final int n2) {
    }
    
    public final boolean onSurfaceTextureDestroyed(final SurfaceTexture surfaceTexture) {
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }
    
    public final void onSurfaceTextureSizeChanged(final SurfaceTexture surfaceTexture, final int n, final int n2) {
    }
    
    public final void onSurfaceTextureUpdated(final SurfaceTexture surfaceTexture) {
    }
    
    /**
     * n is the pixel format and n2 and n3 are the width and height. Only the holder stored in
     * controller.C is handled, and only while connected. V0 is called only when b1() returns 8 or
     * more. k1 always gets the new size.
     */
    public final void surfaceChanged(final SurfaceHolder surfaceHolder, final int n, final int n2, final int n3) {
        final b controller = this.controller;
        if (controller.C == surfaceHolder) {
            if (controller.isConnected()) {
                final int interfaceVersion = this.controller.b1();
                if (interfaceVersion >= 8) {
                    this.controller.V0(new SurfaceSizeUpdate(this, n2, n3));
                }
                this.controller.k1(n2, n3);
                return;
            }
        }
    }
    
    /**
     * Stores the holder's Surface in controller.B, then passes it with the frame size to u1 and
     * the same size to k1. Holders other than controller.C are ignored.
     */
    public final void surfaceCreated(final SurfaceHolder surfaceHolder) {
        final b controller = this.controller;
        if (controller.C != surfaceHolder) {
            return;
        }
        controller.B = surfaceHolder.getSurface();
        final Rect surfaceFrame = surfaceHolder.getSurfaceFrame();
        final b controller2 = this.controller;
        controller2.u1(controller2.B, surfaceFrame.width(), surfaceFrame.height());
        this.controller.k1(surfaceFrame.width(), surfaceFrame.height());
    }
    
    /**
     * Clears B and reports a null surface and a 0x0 size, so no stale surface is left referenced
     * once the holder is gone.
     */
    public final void surfaceDestroyed(final SurfaceHolder surfaceHolder) {
        final b controller = this.controller;
        if (controller.C != surfaceHolder) {
            return;
        }
        controller.B = null;
        controller.u1(null, 0, 0);
        this.controller.k1(0, 0);
    }
}
