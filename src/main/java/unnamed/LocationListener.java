/*
 * Bridges task completion into a coroutine producer channel. In mode 0 it sends the task's
 * location, if there is one, and logs the outcome. In any other mode it sends a completion signal
 * whatever the task's result.
 */
package unnamed;

import android.location.Location;

import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.channels.ProducerScope;

import timber.log.Timber;

public final class LocationListener implements OnCompleteListener {
  
  public final int mode;
  public final ProducerScope producer;
  
  public LocationListener(ProducerScope producer, int mode) {
    this.mode = mode;
    this.producer = producer;
  }
  
  @Override
  public final void onComplete(Task2 task) {
    Location location;
    switch (mode) {
      case 0: {
        // A failed task is treated like a null result. Both cases reach the unavailable branch,
        // which logs the task's exception.
        if (task.isSuccessful()) {
          location = (Location) task.getResult();
        } else {
          location = null;
        }
        if (location != null) {
          // trySend does not suspend. Its result, which can report a closed or full channel, is
          // only logged and not acted on.
          Object result = producer.trySend_JP2dKIU(location);
          Timber.Forest tree = Timber.Forest;
          tree.x("BookshelfApp");
          String resultText = ChannelResult.toString_impl(result);
          tree.a("first location=" + location + " sendResult=" + resultText);
        } else {
          Timber.Forest tree = Timber.Forest;
          tree.x("BookshelfApp");
          tree.c(task.getException(), "first location unavailable");
        }
        return;
      }
      default: {
        // Calling getClass() serves as a null check and throws NullPointerException for a null
        // task.
        task.getClass();
        producer.trySend_JP2dKIU(CompletionSignal.INSTANCE);
        return;
      }
    }
  }
  
}
