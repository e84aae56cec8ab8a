/*
 * Lazily starts one HandlerThread named "CameraThread" and posts work to its Handler, holding lock
 * for both steps.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

public final class CameraThread {

    public static CameraThread instance = null;
    public int openCount = 0;
    public final Object lock = new Object();
    public HandlerThread thread;
    public Handler handler;

    public static CameraThread getInstance() {
        CameraThread cameraThread = CameraThread.instance;
        if (cameraThread == null) {
            cameraThread = new CameraThread();
            CameraThread.instance = cameraThread;
        }
        return cameraThread;
    }

    /**
     * Creates the thread only while handler is null and openCount is positive; once the thread
     * exists, openCount is no longer checked.
     */
    public final void startThread() {
        synchronized (this.lock) {
            if (this.handler == null) {
                if (this.openCount <= 0) {
                    throw new IllegalStateException("CameraThread is not open");
                }
                HandlerThread thread = new HandlerThread("CameraThread");
                this.thread = thread;
                thread.start();
                this.handler = new Handler(this.thread.getLooper());
            }
        }
    }

    public final void post(Runnable command) {
        synchronized (this.lock) {
            // Java monitors allow lock to be re-entered here, and handler is set by the time post
            // runs.
            startThread();
            this.handler.post(command);
        }
    }
}
