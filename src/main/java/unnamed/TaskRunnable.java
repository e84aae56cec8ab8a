/*
 * Packs many unrelated deferred actions into one Runnable type. The kind fixed at construction
 * picks a branch of run(), and that branch casts target and argument to the types it needs. Kinds
 * 0 through 28 each have a branch; any other value runs the default, which reports a
 * PlaybackErrorEvent. The casts happen only inside run(), so a kind paired with the wrong target
 * or argument fails with ClassCastException when the action executes, not when it is built. Many
 * branches forward to a single call, while kinds 5 and 21 carry their own logic.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.DispatchQueue;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;

import com.zallador.talsec.security.SessionMonitor;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.login.LoginLogger;
import com.facebook.login.widget.LoginButton;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.messaging.ImageDownload;
import com.pelteno.insider.AppCardsCampaignsCallback;
import com.pelteno.insider.InsiderAppCardCampaignsResponse;
import com.pelteno.insider.InsiderAppCards;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.android.HandlerContext;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Fixes kind 24, so run() treats the target as a LibraryLegacyStub and the argument as a
     * ControllerRecord; the extra string is not stored.
     */
    public TaskRunnable(LibraryLegacyStub target, ControllerRecord argument, String extra) {
        this.kind = 24;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Each kind runs one deferred action on the captured target and argument.
        switch (kind) {
            case 0: {
                androidx.media3.exoplayer.hls.playlist.a owner = (androidx.media3.exoplayer.hls.playlist.a) target;
                Uri arg = (Uri) argument;
                // The owner's j flag is cleared before c receives the captured Uri.
                owner.j = false;
                owner.c(arg);
                break;
            } case 1: {
                androidx.fragment.app.f0 owner = (androidx.fragment.app.d_2) target;
                androidx.fragment.app.f0.d_2 arg = (androidx.fragment.app.f0.d_2) argument;
                int value = androidx.fragment.app.d_2.g;
                // getClass() throws NullPointerException for a null argument before it reaches the
                // owner.
                arg.getClass();
                owner.a(arg);
                break;
            } case 2: {
                androidx.fragment.app.d_2.e_2 owner = (androidx.fragment.app.d_2.e_2) target;
                ViewGroup arg = (ViewGroup) argument;
                arg.getClass();
                // Applies the state of each operation in owner.c to that operation's view within
                // the captured ViewGroup, skipping operations whose view is null.
                for (androidx.fragment.app.d_2.f info : (List<androidx.fragment.app.d_2.f>) owner.c) {
                    androidx.fragment.app.f0.d_2 operation = info.a;
                    View view = operation.c.getView();
                    if (view != null) {
                        operation.a.applyState(view, arg);
                    }
                }
                break;
            } case 3: {
                HostHolder owner = (HostHolder) target;
                // The owner's host must be an EventHost, and its listener receives the captured
                // event.
                EventData arg = (EventData) argument;
                ((EventHost) owner.host).eventListener.onEvent(arg);
                break;
            } case 4:
                DispatchQueue.a((DispatchQueue) target, (Runnable) argument);
                break;
            case 5: {
                androidx.media3.exoplayer.a owner = (androidx.media3.exoplayer.a) target;
                androidx.media3.exoplayer.c_2.c_3 arg = (androidx.media3.exoplayer.c_2.c_3) argument;
                int value = androidx.media3.exoplayer.a.p0;
                // Subtracts the count this update acknowledges from the pending count J, and the
                // rest runs only when J reaches 0: with J at 3 and arg.c at 2, only the flags
                // below are recorded and the owner is not updated.
                int pending = owner.J -= arg.c;
                // K and L persist across updates, so a discontinuity flagged by any update in a
                // batch is still reported when the last update brings J to 0.
                if (arg.d) {
                    owner.K = arg.e;
                    owner.L = true;
                }
                if (pending == 0) {
                    TimelineData timeline = arg.b.timeline;
                    boolean wasEmpty = owner.m0.timeline.isEmpty();
                    int windowIndex = -1;
                    // When the timeline goes from non-empty to empty, n0 resets to -1 and o0 to 0.
                    if (!wasEmpty && timeline.isEmpty()) {
                        owner.n0 = -1;
                        owner.o0 = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        List list = Arrays.asList(((PlaylistTimelineData) timeline).timelines);
                        // The timeline is cast to PlaylistTimelineData, checkState is given
                        // whether its child count matches owner.p's size, and then entry j
                        // receives child j.
                        Checks.checkState(list.size() == owner.p.size());
                        for (int j = 0; j < list.size(); j++) {
                            ((androidx.media3.exoplayer.a.a_2) owner.p.get(j)).c = (TimelineData) list.get(j);
                        }
                    }
                    boolean discontinuity = true;
                    long positionUs = -9223372036854775807L;
                    if (owner.L) {
                        boolean bothEmpty = arg.b.timeline.isEmpty() && owner.m0.timeline.isEmpty();
                        boolean samePeriod = arg.b.periodId.equals(owner.m0.periodId);
                        boolean samePosition = arg.b.requestedPositionUs == owner.m0.positionUs;
                        // No discontinuity is reported when both timelines are empty, or when the
                        // period id is unchanged and the requested position equals the current
                        // one.
                        if (bothEmpty || samePeriod && samePosition) {
                            discontinuity = false;
                        }
                        if (discontinuity) {
                            windowIndex = owner.s0();
                            // For a non-empty timeline outside an ad, the period's offset is
                            // looked up by filling the reusable owner.o and added to the requested
                            // position: 2,000,000 plus an offset of 500,000 gives 2,500,000.
                            // Otherwise the requested position is used as is.
                            if (!timeline.isEmpty() && !arg.b.periodId.isAd()) {
                                PlayerSnapshot snapshot = arg.b;
                                PeriodId periodId = snapshot.periodId;
                                long requestedPositionUs = snapshot.requestedPositionUs;
                                Object periodUid = periodId.periodUid;
                                PeriodData period = owner.o;
                                timeline.getPeriod(periodUid, period);
                                positionUs = requestedPositionUs + period.positionInWindowUs;
                            } else {
                                positionUs = arg.b.requestedPositionUs;
                            }
                        }
                    } else {
                        // If no update in the batch set L, no discontinuity is reported, and the
                        // index and position keep their initial values.
                        windowIndex = -1;
                        positionUs = -9223372036854775807L;
                        discontinuity = false;
                    }
                    // L is cleared before q1 runs, so the next batch starts with no discontinuity
                    // pending.
                    owner.L = false;
                    owner.q1(arg.b, 1, discontinuity, owner.K, positionUs, windowIndex, false);
                }
                break;
            } case 6:
                FacebookSdk.d((Context) target, (String) argument);
                break;
            case 7:
                FetchedAppSettingsManager.c((FetchedAppSettingsManager.FetchedAppSettingsCallback) target,
                        (FetchedAppSettings) argument);
                break;
            case 8: {
                String owner = (String) target;
                Violation arg = (Violation) argument;
                // Logs the violation under the FragmentStrictMode tag with the owner string
                // appended, then throws it, so the exception leaves run() on whatever thread
                // executes this runnable.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in ".concat(owner), arg);
                throw arg;
            } case 9:
                ((SessionMonitor) target).submitEvent((String) argument);

                break;
            case 10:
                GraphRequest.Companion.a((ArrayList) target, (GraphRequestBatch) argument);
                break;
            case 11:
                HandlerContext.K((CancellableContinuation) target, (HandlerContext) argument);

                break;
            case 12: {
                HlsStreamWrapper owner = (HlsStreamWrapper) target;
                HlsLoadable arg = (HlsLoadable) argument;
                int i = HlsStreamWrapper.SAMPLE_QUEUE_INDEX_PENDING;
                StreamWrapperCallback callback = owner.callback;
                Uri m = arg.playlistUrl;
                // The callback must be a CallbackRelay whose target is an HlsSourceState; the map
                // d of that state's playlist tracker is looked up by the loadable's playlist URL.
                PlaylistBundle bundle =
                        (PlaylistBundle) ((androidx.media3.exoplayer.hls.playlist.b) ((HlsSourceState) ((CallbackRelay) callback).target).playlistTracker).d.get(m);
                // A URL with no bundle in the map is ignored; otherwise that bundle's loadPlaylist
                // is called for the URL with true.
                if (bundle != null) {
                    bundle.loadPlaylist(m, true);
                }
                break;
            } case 13:
                ImageDownload.e((ImageDownload) target, (ResultSource) argument);

                break;
            case 14:
                InsiderAppCards.runNotifyCampaignsSuccess((AppCardsCampaignsCallback) target,
                        (InsiderAppCardCampaignsResponse) argument);
                break;
            case 15: {
                JobService owner = (JobInfoSchedulerService) target;
                JobParameters arg = (JobParameters) argument;
                int value = JobInfoSchedulerService.a;
                // Passing false to jobFinished tells the scheduler not to reschedule the job.
                owner.jobFinished(arg, false);
                break;
            } case 16:
                LoginButton.b((LoginButton) target, (FetchedAppSettings) argument);
                break;
            // Kinds 16 and 17 hold the LoginButton in opposite slots: as the target for 16 and as
            // the argument for 17.
            case 17:
                LoginButton.c((String) target, (LoginButton) argument);
                break;
            case 18:
                LoginLogger.a((LoginLogger) target, (Bundle) argument);
                break;
            case 19: {
                MaterialButton owner = (MaterialButton) target;
                Runnable arg = (Runnable) argument;
                int[] values = MaterialButton.N;
                // The captured Runnable runs first. Then any pending layout params in C are
                // applied, C is cleared and z is reset, and a layout pass is requested in every
                // case.
                arg.run();
                LinearLayout.LayoutParams params = owner.C;
                if (params != null) {
                    owner.setLayoutParams(params);
                    owner.C = null;
                    owner.z = -2.1474836E9F;
                }
                owner.requestLayout();
                break;
            } case 20: {
                MediaCodecRenderer owner = (MediaCodecRenderer) target;
                TrackFormat arg = (TrackFormat) argument;
                // Stores in E the value C returns for the format, owner.y and 0.
                owner.E.set(owner.C(arg, owner.y, 0));
                break;
            } case 21: {
                LegacyControllerImpl owner = (LegacyControllerImpl) target;
                LegacySessionToken arg = (LegacySessionToken) argument;
                // Builds a controller for the session token and stores it on the owner before the
                // owner's callback is registered with it.
                ControllerCompat compat = new ControllerCompat(owner.context, arg);
                owner.controllerCompat = compat;
                ControllerCompat.Callback callback = owner.controllerCallback;
                Handler h = owner.controller.applicationHandler;
                // A callback already in registeredCallbacks only logs a warning, and nothing else
                // is registered for it.
                if (!compat.registeredCallbacks.add(callback)) {
                    LogUtil.w("MediaControllerCompat", "the callback has already been registered");
                } else {
                    if (h == null) {
                        // With no application handler, a Handler is created on the current
                        // thread's Looper, which requires that thread to have one.
                        h = new Handler();
                    }
                    callback.setHandler(h);
                    ControllerCompatImpl impl = compat.impl;
                    impl.frameworkController.registerCallback(Checks.checkNotNull(callback.frameworkCallback), h);
                    // Under impl.lock, the callback is either wired to the session's extra binder
                    // right away or, when no binder exists yet, queued in pendingCallbacks with
                    // extraCallback cleared.
                    synchronized (impl.lock) {
                        SessionBinder binder = impl.sessionToken.getExtraBinder();
                        if (binder != null) {
                            SessionExtraCallback extraCallback = new SessionExtraCallback(callback);
                            // The wrapper is recorded in callbackMap and on the callback before
                            // registration. Message 13 is posted only if registerCallbackListener
                            // succeeds; a remote or security failure is logged instead.
                            impl.callbackMap.put(callback, extraCallback);
                            callback.extraCallback = extraCallback;
                            try {
                                binder.registerCallbackListener(extraCallback);
                                callback.postToHandler(13, null);
                            } catch (RemoteException | SecurityException e) {
                                LogUtil.e("MediaControllerCompat", "Dead object in registerCallback.", e);
                            }
                        } else {
                            callback.extraCallback = null;
                            impl.pendingCallbacks.add(callback);
                        }
                    }
                }
                break;
            } case 22: {
                androidx.media3.session.b owner = (androidx.media3.session.b) target;
                ControllerConsumer arg = (ControllerConsumer) argument;
                int value = androidx.media3.session.c_2.c;
                // The consumer receives the owner only while the owner's q flag is false.
                if (!owner.q) {
                    arg.accept(owner);
                }
                break;
            } case 23: {
                BaseFuture owner = (ResultFuture) target;
                ArrayList arg = (ArrayList) argument;
                int n = LibraryLegacyStub.flags;
                // When the owner's value is a CancelledState, each non-null future in the list is
                // cancelled with false, which does not interrupt a running task.
                if (owner.value instanceof CancelledState) {
                    for (int i = 0; i < arg.size(); i++) {
                        if (arg.get(i) != null) {
                            ((ObservableFuture) arg.get(i)).cancel(false);
                        }
                    }
                }
                break;
            } case 24: {
                LibraryLegacyStub owner = (LibraryLegacyStub) target;
                ControllerRecord arg = (ControllerRecord) argument;
                int n = LibraryLegacyStub.flags;
                // Asks the controllers manager whether command 50002 is available to this
                // controller before passing the record to sessionImpl.handleCommand.
                if (owner.controllersManager.isCommandAvailable(arg, 50002)) {
                    owner.sessionImpl.handleCommand(arg);
                    throw null;
                }
                break;
            } case 25: {
                Future owner = (ObservableFuture) target;
                ResultSender arg = (ResultSender) argument;
                int n = LibraryLegacyStub.flags;
                try {
                    // get() blocks until the future completes. A null list is sent as null; any
                    // other list is first cut down by truncateListBySize with 262144.
                    List list = (List) owner.get();
                    arg.send(list == null ? null : androidx.media3.session.f.truncateListBySize(list, 262144));

                } catch (CancellationException |
                        ExecutionException |
                        InterruptedException e) {
                    // Cancellation, failure or interruption is logged and reported by sending
                    // null, the same value a null result would send.
                    LogUtil.w("MLSLegacyStub", "Library operation failed", e);
                    arg.send(null);
                }
                break;
            } case 26: {
                Future owner = (ObservableFuture) target;
                ResultSender arg = (ActionResultSender) argument;
                int n = LibraryLegacyStub.flags;
                try {
                    // Sends the extras of the command result after the result passes through
                    // checkNotNull with the message shown.
                    arg.send(Checks.checkNotNull((CommandResult) owner.get(), "SessionResult must not be null").extras);

                } catch (CancellationException |
                        ExecutionException |
                        InterruptedException e) {
                    // On cancellation, failure or interruption, the sender gets sendError instead
                    // of extras.
                    LogUtil.w("MLSLegacyStub", "Custom action failed", e);
                    arg.sendError();

                }
                break;
            } case 27: {
                PlaybackMetricsCollector owner = (PlaybackMetricsCollector) target;
                // Kind 27, kind 28 and the default each report one metrics event to the
                // collector's playback session and differ only in the event type.
                owner.playbackSession.reportTrackChangeEvent((TrackChangeEvent) argument);
                break;
            } case 28: {
                PlaybackMetricsCollector owner = (PlaybackMetricsCollector) target;
                owner.playbackSession.reportNetworkEvent((NetworkEvent) argument);
                break;
            } default: {
                // Any kind not matched above ends up here, so the argument must then be a
                // PlaybackErrorEvent.
                PlaybackMetricsCollector owner = (PlaybackMetricsCollector) target;
                owner.playbackSession.reportPlaybackErrorEvent((PlaybackErrorEvent) argument);
            }
        }

    }
}
