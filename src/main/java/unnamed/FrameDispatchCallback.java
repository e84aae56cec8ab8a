/*
 * Lets a FrameDispatch drain its queued work either on a Choreographer frame or from a handler
 * post. doFrame cancels the pending post and runs both dispatch steps with the frame time. run
 * performs only the trampoline step and, under the dispatcher's lock, unregisters the frame
 * callback and clears frameScheduled when no frame work is waiting.
 */
package unnamed;

import android.view.Choreographer;

public final class FrameDispatchCallback implements Choreographer.FrameCallback, Runnable {

  public final FrameDispatch dispatcher;

  @Override
  public final void run() {
    FrameDispatch._access$performTrampolineDispatch(dispatcher);

    FrameDispatch frameDispatch =
      dispatcher;
    Object lock = frameDispatch.lock;

    synchronized (lock) {
      if (FrameDispatch.access$getToRunOnFrame$p(frameDispatch).isEmpty()) {
        frameDispatch.choreographer.removeFrameCallback(this);
        frameDispatch.frameScheduled = false;
      }
    }
  }

  public FrameDispatchCallback( FrameDispatch dispatcher) {
      this.dispatcher = dispatcher;
    }

  @Override
  public final void doFrame(long frameTimeNanos) {
    dispatcher.handler.removeCallbacks(this);
    FrameDispatch._access$performTrampolineDispatch(dispatcher);
    FrameDispatch._access$performFrameDispatch(dispatcher, frameTimeNanos);
  }
}
