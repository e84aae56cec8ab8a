/*
 * Packs one of three deferred actions into a Runnable, and the constructor fixes the kind. Kind 0
 * forwards an image download result to ImageDownloader.a. Kind 1 dispatches a session result and
 * reports the outcome through bVar. Kind 2 completes a controller's connection to a media session
 * service. The shared slots hold different types for each kind and run casts them back, so each
 * kind must be built through its matching constructor.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.media3.session.MediaSessionService;

import com.facebook.internal.ImageDownloader;
import com.facebook.internal.ImageRequest;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;
    public final Object callback;
    public final boolean flag;

    public DeferredTask(ImageRequest imageRequest, Exception exc, boolean z, Bitmap bitmap, ImageRequest.Callback callback) {
        this.kind = 0;
        this.target = imageRequest;
        this.argument = exc;
        this.flag = z;
        this.extra = bitmap;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int i = this.kind;
        boolean z = this.flag;
        Object obj = this.callback;
        Object obj2 = this.extra;
        Object obj3 = this.argument;
        Object obj4 = this.target;
        switch (i) {
            case 0:
                ImageDownloader.a((ImageRequest) obj4, (Exception) obj3, z, (Bitmap) obj2, (ImageRequest.Callback) obj);
                return;
            case 1:
                SessionDispatcher sessionDispatcher = (SessionDispatcher) obj4;
                SessionResult sessionResult = (SessionResult) obj3;
                ResultCallback resultCallback = (ResultCallback) obj2;
                androidx.concurrent.futures.b bVar = (androidx.concurrent.futures.b) obj;
                // Only IllegalStateException is passed to bVar.b. Other exceptions escape run
                // without calling either bVar method.
                try {
                    sessionDispatcher.dispatch(sessionResult, resultCallback, z);
                    bVar.a(null);
                    return;
                } catch (IllegalStateException e) {
                    bVar.b(e);
                    return;
                }
            default:
                MediaSessionService.a aVar = (MediaSessionService.a) obj4;
                ControllerInfo controllerInfo = (ControllerInfo) obj3;
                RootInfoHolder rootInfoHolder = (RootInfoHolder) obj2;
                ConnectionRequest connectionRequest = (ConnectionRequest) obj;
                boolean z2 = z;
                int i3 = MediaSessionService.a.d;
                // The controller is removed from aVar.c before any attempt, so it is dropped even
                // if the connection later fails.
                aVar.c.remove(controllerInfo);
                try {
                    try {
                        MediaSessionService mediaSessionService = (MediaSessionService) aVar.a.get();
                        // If the service is gone, or f returns null, control leaves the try block
                        // and the controller is disconnected below.
                        if (mediaSessionService != null) {
                            Event2 event2 = new Event2(rootInfoHolder, connectionRequest.libraryVersion, connectionRequest.interfaceVersion, z2, new androidx.media3.session.e_2.a(controllerInfo, connectionRequest.interfaceVersion), connectionRequest.connectionHints);
                            SessionResult f = mediaSessionService.f(event2);
                            if (f != null) {
                                mediaSessionService.a(f);
                                // Returning here is the only path that skips the disconnect. An
                                // Exception thrown before this point is logged and still ends in
                                // the disconnect.
                                f.impl.stub.connect(controllerInfo, event2);
                                return;
                            }
                        }
                    } catch (Exception e2) {
                        LogUtil.w("MSessionService", "Failed to add a session to session service", e2);
                    }
                } catch (Throwable th) {
                    MediaControllerHelper.disconnectIMediaController(controllerInfo);
                    throw th;
                }
                MediaControllerHelper.disconnectIMediaController(controllerInfo);
                return;
        }
    }

    public DeferredTask(SessionDispatcher sessionDispatcher, SessionResult sessionResult, ResultCallback resultCallback, boolean z, androidx.concurrent.futures.b bVar) {
        this.kind = 1;
        this.target = sessionDispatcher;
        this.argument = sessionResult;
        this.extra = resultCallback;
        this.flag = z;
        this.callback = bVar;
    }

    public DeferredTask(MediaSessionService.a aVar, ControllerInfo controllerInfo, RootInfoHolder rootInfoHolder, ConnectionRequest connectionRequest, boolean z) {
        this.kind = 2;
        this.target = aVar;
        this.argument = controllerInfo;
        this.extra = rootInfoHolder;
        // Kind 2 puts the connection request in the callback slot and the root info in extra,
        // unlike the slot use of kinds 0 and 1.
        this.callback = connectionRequest;
        this.flag = z;
    }
}
