/*
 * Packs several unrelated tasks into one Runnable: the integer code picks which one runs, and the
 * three untyped fields are cast back to that task's types inside run(). Code 0 launches an
 * activity block on the main dispatcher. Code 1 registers a playback metrics listener and records
 * its log session id. Code 2 may send a notification-dismissed custom command to a media
 * controller and then releases it. Any other code forwards to the Crashlytics coordinator. The
 * secondary constructors fix codes 0 and 3, so their arguments line up with the casts; codes 1 and
 * 2 need the primary constructor with arguments in the matching order.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.DeadObjectException
import android.os.RemoteException

import com.torberio.scoop.BaseApp
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.metadata.EventMetadata
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// `code` selects which of the bundled tasks run() performs.
class TaskRunner(val code: Int, val mgr: Any?, val durationMillis: Any?, val msg: Any?, val flag: Boolean) : Runnable {
    /**
     * Maps activity to mgr, text to durationMillis and app to msg, the same order the case 0 casts
     * expect.
     */
    constructor(activity: Activity, text: String, flag: Boolean, app: BaseApp) : this(0, activity, text, app, flag)

    constructor(
        coordinator: SessionReportingCoordinator,
        event: CrashlyticsReport.Session.Event,
        metadata: EventMetadata,
        flag: Boolean,
    ) : this(3, coordinator, event, metadata, flag)

    /**
     * Every branch casts its fields without checking, so a code paired with arguments of another
     * shape throws ClassCastException here.
     */
    override fun run() {
        when (code) {
            0 -> {
                val activity = mgr as Activity
                val text = durationMillis as String
                val app = msg as BaseApp
                CoroutineScope(Dispatchers.Main).launch(block = ActivityLaunchBlock(activity, text, flag, app))
            }
            1 -> {
                val context = mgr as Context
                val player = durationMillis as androidx.media3.exoplayer.a
                val identity = msg as PlayerIdentity
                val metrics = PlaybackMetricsListener.create(context)
                // When create returns null, only a warning is logged: no listener is added and no
                // session id is stored.
                if (metrics == null) {
                    LogUtil.w("ExoPlayerImpl", "MediaMetricsService unavailable.")
                } else {
                    // flag only decides whether the listener is registered; the session id is
                    // recorded either way.
                    if (flag) {
                        val listener: AnalyticsEventListener = Checks.checkNotNull(metrics)
                        val hub = player.s as AnalyticsHub
                        Checks.checkNotNull(listener)
                        hub.listeners.add(listener)
                    }
                    val sessionId = metrics.session.sessionId
                    // Locking on identity keeps the check and the assignment together, and the
                    // check requires the holder's current id to be none before it is overwritten.
                    synchronized(identity) {
                        val holder = Checks.checkNotNull(identity.holder)
                        Checks.checkState(SessionIds.isNone(holder.logSessionId))
                        holder.logSessionId = sessionId
                    }
                }
            }
            2 -> {
                val manager = mgr as androidx.media3.session.d_2
                val controller = durationMillis as ControllerHandle
                val onDone = msg as Runnable
                val session = manager.g_2
                // When flag is false, no command is sent, but onDone still runs and the controller
                // is still released.
                if (flag) {
                    val command = CustomCommand("androidx.media3.session.NOTIFICATION_DISMISSED_EVENT_KEY", Bundle.EMPTY)
                    try {
                        val tracker = session.b_3.getSequenceTracker(controller)
                        // null: the controller is not connected, so nothing is sent
                        val sequence: Int? = if (tracker != null) {
                            tracker.obtain(androidx.media3.session.d_2.F).sequenceNumber
                        } else if (!manager.h(controller)) {
                            FutureUtil.immediateFuture(CommandResult(-100))
                            null
                        } else {
                            FutureUtil.immediateFuture(CommandResult(0))
                            0
                        }
                        if (sequence != null) {
                            controller.callback?.onCommand(sequence, command)
                        }
                    } catch (e: DeadObjectException) {
                        session.b_3.removeController(controller)
                        FutureUtil.immediateFuture(CommandResult(-100))
                    } catch (e: RemoteException) {
                        LogUtil.w("MediaSessionImpl", "Exception in $controller", e)
                        FutureUtil.immediateFuture(CommandResult(-1))
                    }
                }
                // Runs after any send attempt, whether it succeeded, failed or was skipped, and
                // always before the controller is released.
                onDone.run()
                session.b_3.release(controller)
            }
            else -> SessionReportingCoordinator.a(
                mgr as SessionReportingCoordinator,
                durationMillis as CrashlyticsReport.Session.Event,
                msg as EventMetadata,
                flag,
            )
        }
    }
}
