/*
 * Suspend helpers used by the reader. Some emit or save a reading reminder built from a
 * millisecond timestamp, and the others drive offset or float animations through shared animation
 * helpers. None of them keeps state between calls.
 */
package unnamed

import android.content.Context
import com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel
import java.util.Calendar
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

suspend fun launchReminderRequest(job: Job, holder: ExposedFlowHolder, timeInMillis: Long) {
    // Waits for the job to finish, so neither emit happens before it completes. Then the same
    // request is emitted twice, first on its own and then wrapped in a holder.
    job.join()
    val request = ReminderRequest(timeInMillis, null)
    val reminderHolder = ReminderHolder(request)
    holder.emit(request)
    holder.emit(reminderHolder)
}

suspend fun animatePlacement(view: AppearanceView, source: DataSourceFactory, offset: IntOffset) {
    var spec: DataSourceFactory = source
    try {
        // An animation that is already running is interrupted with a spring-compatible spec
        if (view.placementAnimation.isRunning) {
            if (spec !is AnimationSpecWrapper) {
                spec = DefaultAnimationSpec.interruptionSpec
            }
        }
        // When nothing is running, the animation snaps to offset and listeners are notified, so
        // delta becomes zero. While it is running, a value of (10,0) with offset (4,0) gives delta
        // (6,0), and the value then animates toward zero.
        if (!view.placementAnimation.isRunning) {
            view.placementAnimation.snapTo(offset)
            view.onPropertyChanged.invoke()
        }
        val delta = view.placementAnimation.value - offset
        view.placementAnimation.animateTo(IntOffset.Zero, spec, block = PlacementOrDrawLambda(view, delta))
    } catch (e: CancellationException) {
        return
    }
    try {
        view.isPlacementAnimationInProgress = false
        view.isDeltaAnimationActive = false
    } catch (e: CancellationException) {
    }
}

suspend fun scheduleReadingReminder(model: ReaderCoreViewModel, context: Context) {
    // The reminder time is the current moment. It is saved before the alarm is set, and the
    // reminder is enabled only afterwards.
    val calendar = Calendar.getInstance()
    val timeInMillis = calendar.timeInMillis
    // If the repository is not a StreaksReminderManager, this cast throws ClassCastException.
    val manager = model.reminderRepository as StreaksReminderManager
    manager.streaksDao.setReminderTimeInMillis(manager.getUserId(), timeInMillis)
    ReminderAlarms.setAlarm(context, timeInMillis)
    manager.streaksDao.setReminderEnabled(manager.getUserId(), true)
    model.setReadingMode(false)
}

suspend fun animateOffsetBounds(
    target: Offset,
    item: AnimationSpec,
    holder: DelayHolder,
) {
    val converter = VectorConvertersKt.getVectorConverter(Offset.Companion)
    // Animates an Offset from zero to target with the given spec, and each frame is reported to
    // the handler built around holder.
    AnimationHelper.animate(converter, Offset.ZERO, target, null, item, DualActionHandler(holder, 0))
}

suspend fun animateNestedScroll(
    delegate: NestedScrollDelegate,
    offset: Long,
    scope: AnimationScope,
    state: AnimationState3,
) {
    // Turns the packed offset into a float distance, then animates from 0 to that distance.
    val distance = delegate.offsetToFloat(offset)
    val block = LambdaBlock(state, delegate, scope, 2)
    AnimationHelper.animate(0.0f, distance, block = block)
}
