/*
 * Adapts callback and future based sources to coroutines. Callback listeners forward events into a
 * ProducerScope and are unregistered once it closes. WorkSpec updates are copied into a store as
 * they arrive. A worker is started only after its foreground state is prepared, and is then
 * awaited.
 */
package unnamed

import android.app.Activity
import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Stores [item] under the key [preferencesKey] using the datastore of [UserPreferences].
 */
suspend fun UserPreferences.editPreferencePair(
  preferencesKey: String,
  item: String
) = dataStore.edit { preference ->
  preference[stringPreferencesKey(preferencesKey)] = item
}

suspend fun <T> ProducerScope<T>.awaitContextCallback(
        tracker: CallbackTracker,
        context: Context
) {
  val listener = object : Listener<T> {
    override fun onEvent(data: T) {
      // The result of trySend is ignored, so an event the channel cannot accept is dropped and the
      // callback never blocks.
      trySend(data)
    }
  }
  tracker.callbackHandler.register(context, MainThreadExecutor(), listener)
  // Keeps the producer suspended until its channel closes or is cancelled, and only then removes
  // the listener.
  awaitClose {
    tracker.callbackHandler.unregister(listener)
  }
}

suspend fun <T> ProducerScope<T>.awaitActivityCallback(
        tracker: CallbackTracker,
        activity: Activity
) {
  val listener = object : Listener<T> {
    override fun onEvent(data: T) {
      trySend(data)
    }
  }
  tracker.callbackHandler.register(activity, MainThreadExecutor(), listener)
  awaitClose {
    tracker.callbackHandler.unregister(listener)
  }
}

internal suspend fun observeWorkSpec(
  source: WorkSpecFlowSource,
  workSpec: WorkSpec,
  liveList: WorkSpecStore
) {
  // Returns only when the observed flow completes; each emission overwrites the entry stored under
  // the original spec.
  source.observe(workSpec).collect { latestWorkSpec ->
    liveList[workSpec] = latestWorkSpec
  }
}

/**
 * Prepares the foreground state of [worker], starts it and waits for its result.
 */
internal suspend fun BackgroundWorkerManager.runWorker(
  worker: StoppableWorker,
  foregroundInfo: ForegroundInfoSource
): Any? {
  WorkForegroundHelper.workForeground(
    context,
    spec,
    worker,
    foregroundInfo,
    policy
  )

  Logger2.get().log(WorkerTaskHelper.TAG, "Starting work for ${spec.workerClassName}")

  val future = worker.startWork()
  return WorkerTaskHelper.awaitWithin(future, worker)
}
