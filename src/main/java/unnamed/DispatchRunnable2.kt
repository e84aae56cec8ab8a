/*
 * Bundles many unrelated deferred actions into one Runnable: the constructor stores a selector and
 * two untyped operands, and run() casts the operands to the types the chosen branch expects. Each
 * branch stands alone, and a selector paired with operands of the wrong types fails with
 * ClassCastException when run, not when constructed. Branch 11 creates another instance with
 * selector 12 and posts it to a handler, so the routing change is read in one place and applied on
 * the handler's thread. Any selector outside 0 to 28 falls to the last branch.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.AudioRouting
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.LongSparseArray

import androidx.activity.ComponentActivity
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Preference

import com.torberio.scoop.BaseApp
import com.telnetro.nativebridge.message.NativeBridgeEnvelope
import com.telnetro.readingsystem.base.TelnetroReadingSystemView
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.AppEventsLoggerImpl
import com.facebook.appevents.SessionEventsState
import com.facebook.appevents.codeless.CodelessLoggingEventListener
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.AppCheckToken
import com.google.firebase.appcheck.debug.internal.DebugAppCheckProvider
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import java.util.UUID

/**
 * A runnable that, when run, performs the action selected by [methodID] on [arg] and [second].
 */
class DispatchRunnable2(
  val methodID: Int,
  val arg: Any?,
  val second: Any?
) : Runnable {
  override fun run() {
    when (methodID) {
      0 -> AccessTokenManager.e(
          arg as AccessTokenManager,
          second as AccessToken.AccessTokenRefreshCallback
      )
      1 -> (arg as RequestQueue).enqueue(second as Response)
      2 -> {
        val controller = arg as ContentCaptureController
        val values = second as LongSparseArray<*>
        TranslationHelper.applyResponseValues(controller, values)
      }
      // The finally releases the guard even when the task throws, so the exception still
      // propagates but the guard is not left held.
      3 -> {
        val guard = arg as WakeLockGuard
        val task = second as Runnable
        try {
          task.run()
        } finally {
          guard.release()
        }
      }
      4 -> AppEventQueue.d(arg as AccessTokenAppIdPair, second as AppEvent)
      5 -> AppEventQueue.a(arg as AccessTokenAppIdPair, second as SessionEventsState)
      6 -> AppEventsLoggerImpl.Companion.b(arg as Context, second as AppEventsLoggerImpl)
      // The monitor is told the task started before the lock is taken; the increment and the task
      // then run together under counterState.lock, so another holder of that lock never sees the
      // raised count before the task has finished.
      7 -> {
        val holder = arg as CounterHolder
        val task = second as TaskRunnable
        holder.monitor.onTaskStarted()
        val counterState = holder.counterState
        synchronized(counterState.lock) {
          counterState.increment()
          task.run()
        }
      }
      8 -> {
        val context = arg as Context
        val signal = second as ReadySignal
        // The audio manager is stored before the signal opens, so anything waiting on the signal
        // finds the field already set.
        AudioHolder.audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        signal.open()
      }
      9 -> {
        val dispatcher = arg as EventDispatcher2
        // Entering the payload's monitor makes its latest state visible before reporting.
        synchronized(second as EventPayload) {}
        val analytics = (NullChecks.castNonNull(dispatcher.listener) as PlayerComponentListener)
            .player.analytics as AnalyticsEventSender
        // The event uses id 1013 with a payload built from 21 and is stamped with the time
        // computed for the tracker's reading period.
        analytics.sendEvent(
            analytics.eventTimeFor(analytics.periodTracker.readingPeriod),
            1013,
            AnalyticsListenerEvent(21)
        )
      }
      10 -> {
        val dispatcher = arg as EventDispatcher2
        val event = second as PlayerEvent
        (NullChecks.castNonNull(dispatcher.listener) as PlayerComponentListener)
            .player.eventRelay.relay(event)
      }
      11 -> {
        val holder = arg as AudioRouteHolder
        // getRoutedDevice returns null when nothing is routed, so only a real device is handed on,
        // and it is applied by a selector-12 instance posted to the holder's handler rather than
        // here.
        val routedDevice = (second as AudioRouting).routedDevice
        if (routedDevice != null) {
          (holder.handler as Handler).post(DispatchRunnable2(12, holder, routedDevice))
        }
      }
      12 -> {
        val holder = arg as AudioRouteHolder
        val device = second as AudioDeviceInfo
        // Nothing happens once the routing listener is cleared, and capabilities are recomputed
        // only when the device differs from the stored one, so repeated callbacks for the same
        // device do no work.
        if (holder.routingListener != null) {
          val monitor = ((holder.callback as MultiTypeWrapper).target as AudioOutputController)
              .capabilitiesMonitor
          if (monitor != null && device != monitor.routedDevice) {
            monitor.routedDevice = device
            monitor.onCapabilitiesChanged(
                AudioCapabilitiesResolver.resolve(
                    monitor.context,
                    monitor.audioAttributes,
                    device,
                    monitor.currentState()
                )
            )
          }
        }
      }
      13 -> {
        val observable = arg as ObservableValue
        val mapper = second as Mapper2
        // The mapped value is stored at once, and the notification task is posted to the
        // observable's looper; if that looper's thread has died, the value still changes but no
        // task is posted.
        val newValue = mapper.apply(observable.value)
        observable.value = newValue
        val task = ValueUpdateTask(observable, newValue, 1)
        val looperHandler = observable.looperHandler
        if (looperHandler.handler.looper.thread.isAlive) {
          looperHandler.post(task)
        }
      }
      // Items are joined with a comma and no space, so a list of a and b becomes "a,b".
      14 -> (arg as BaseApp).applyCommaSeparatedValues((second as ArrayList<*>).joinToString(","))
      15 -> WorkTagger.cancel(arg as TagWriter, (second as UUID).toString())
      16 -> {
        val db = arg as WorkDatabase
        val writer = second as TagWriter
        // Every unfinished work id is cancelled through the writer before the cancel-all time is
        // recorded.
        for (id in db.workSpecDao().getAllUnfinishedWork()) {
          WorkTagger.cancel(writer, id)
        }
        val preferences = CancelTimePreferences(db)
        val currentTimeMillis = System.currentTimeMillis()
        // The stored value is the current wall-clock time in milliseconds, saved under
        // last_cancel_all_time_ms.
        val preference = Preference("last_cancel_all_time_ms", currentTimeMillis)
        preferences.database.preferenceDao().insertPreference(preference)
      }
      17 -> {
        val wrapper = arg as MultiTypeWrapper
        val reader = second as ScanResult
        val target = wrapper.target as BarcodeCaptureHandler
        val owningActivity = target.activity
        var imagePath: String? = null
        // Without saveImage no file is written and the result intent carries a null path.
        if (target.saveImage) {
          val image = reader.sourceData
          val rotationDegrees = image.rotation
          val rect = Rect(0, 0, image.frame.width, image.frame.height)
          val yuv = YuvImage(
              image.frame.data,
              image.imageFormat,
              image.frame.width,
              image.frame.height,
              null
          )
          val output = ByteArrayOutputStream()
          // The frame is JPEG-encoded at quality 90 and decoded with inSampleSize 2, which halves
          // each side, so a 1280x720 frame yields a 640x360 bitmap.
          yuv.compressToJpeg(rect, 90, output)
          val imageData = output.toByteArray()
          val options = BitmapFactory.Options().also {
            it.inSampleSize = 2
          }
          var bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.size, options)
          // Rotation is applied only when nonzero and produces a new bitmap, so a 90-degree turn
          // of 640x360 gives 360x640.
          if (rotationDegrees != 0) {
            val matrix = Matrix().also { m ->
              m.postRotate(rotationDegrees.toFloat())
            }
            bitmap =
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
          }
          try {
            // The bitmap is written as quality-100 JPEG to a uniquely named temp file in the
            // activity's cache directory; on IOException the path stays null and the result is
            // still delivered.
            val file = File.createTempFile(
                "barcodeimage", ".jpg",
                owningActivity.cacheDir)
            val fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.close()
            imagePath = file.absolutePath
          } catch (e: IOException) {
            Log.w("a71", "Unable to create temporary file and store bitmap! $e")
          }
        }
        // The result is set before finish so the calling activity receives it.
        owningActivity.setResult(Activity.RESULT_OK, BarcodeCaptureHandler.resultIntent(reader, imagePath))
        target.finish()
      }
      18 -> {
        val key = arg as String
        CodelessLoggingEventListener.a(second as Bundle, key)
      }
      19 -> TelnetroReadingSystemView.d.a(arg as NativeBridgeEnvelope, second as TelnetroReadingSystemView)
      20 -> {
        val activity = arg as ComponentActivity
        val state = second as ComposeState
        activity.lifecycle.addObserver(ActivityLifecycleObserver(0, state, activity))
      }
      21 -> {
        val listeners = arg as List<*>
        val state = second as TrackerState
        // Each listener checks the same current value against its own constraint: a constrained
        // value sends ConstraintsNotMet with that constraint's reason, otherwise ConstraintsMet is
        // sent.
        for (listener in listeners as List<TrackerListener>) {
          val value = state.currentValue
          val channelListener = listener as ChannelTrackerListener
          val constraint = channelListener.constraint
          val constraintState: ConstraintState = if (constraint.isConstrained(value)) {
            ConstraintState.ConstraintsNotMet(constraint.reason())
          } else {
            ConstraintsMet
          }
          // trySend never suspends; if the channel is full or closed, this listener's state is
          // dropped without an error.
          channelListener.scope.channel.trySend(constraintState)
        }
      }
      22 -> CrashlyticsCore.h(arg as CrashlyticsCore, second as Map<String, String>)
      23 -> CrashlyticsCore.c(arg as CrashlyticsCore, second as Throwable)
      24 -> CrashlyticsCore.d(arg as CrashlyticsCore, second as String)
      25 -> {
        val watcher = arg as DateTextWatcher
        val pattern = second as String
        val layout = watcher.textInputLayout
        val format = watcher.dateFormat
        val context = layout.context
        val invalidFormat = context.getString(R.string.mtrl_picker_invalid_format)
        val useFormat = context.getString(R.string.mtrl_picker_invalid_format_use)
        // Spaces in the pattern and in today's example become non-breaking spaces, so the error
        // text never wraps inside them.
        val useMessage = String.format(useFormat, pattern.replace(' ', '\u00a0'))
        val exampleFormat = context.getString(R.string.mtrl_picker_invalid_format_example)
        val today = format.format(Date(PickerDates.todayCalendar().timeInMillis)).replace(' ', '\u00a0')
        // The error has three lines: the invalid-format message, the expected pattern, and today's
        // date in the watcher's date format as an example.
        layout.error = invalidFormat + "\n" + useMessage + "\n" + String.format(exampleFormat, today)
        watcher.onErrorShown()
      }
      26 -> DebugAppCheckProvider.c(arg as FirebaseApp, second as TokenTaskSource)
      27 -> {
        val registration = arg as ListenerRegistration
        val update = second as PlaybackInfoUpdate
        val registry = registration.registry
        // A session is acquired only while the registry has active users and this registration is
        // unreleased, and the registration joins the registry's collection only after its session
        // is set.
        if (registry.activeCount != 0 && !registration.released) {
          registration.session = registry.acquire(
              Checks.checkNotNull(registry.looper),
              registration.dispatcher,
              update,
              false
          )
          registry.registrations.add(registration)
        }
      }
      28 -> DefaultFirebaseAppCheck.b(arg as DefaultFirebaseAppCheck, second as AppCheckToken)
      else -> DefaultFirebaseAppCheck.g(arg as DefaultFirebaseAppCheck, second as TokenTaskSource)
    }
  }
}
