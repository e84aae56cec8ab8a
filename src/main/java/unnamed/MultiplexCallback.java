/*
 * Routes callbacks from many listener and task interfaces through one small object whose behaviour
 * is fixed by the kind code and the two captured values, target and payload. Most interface
 * methods switch on kind, cast target and payload to the types that branch expects, and forward to
 * app or library code. A kind with no branch of its own lands in that method's default branch,
 * where the casts can fail. The completed, onCheckedChanged, attachCompleter, onComplete and
 * onShake methods ignore kind. The three fields are final, so an instance holds no mutable state
 * of its own.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.Surface;

import androidx.paging.PagingDataAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zallador.talsec.security.CheckResult;
import com.zallador.talsec.security.SecurityChecker;
import com.zallador.talsec.security.SessionMonitor;
import com.torberio.scoop.databinding.BottomSheetSearchSortBinding;
import com.torberio.scoop.presentation.author.AuthorDetailActivity;
import com.torberio.scoop.presentation.library.allcontent.AllContentFragment;
import com.torberio.scoop.presentation.library.catalog.CatalogItemLibraryFragment;
import com.torberio.scoop.presentation.profile.historyTransaction.HistoryTransactionActivity;
import com.torberio.scoop.presentation.search.searchResult.bottomSheet.BottomSheetSearchSortDialogFragment;
import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.codeless.ViewIndexingTrigger;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.PlatformServiceClient;
import com.facebook.login.GetTokenLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import kotlinx.coroutines.Deferred;

public final class MultiplexCallback implements RefreshListener, ChipsChangedListener, ViewIndexingTrigger.OnShakeListener, TaskCompleteListener, TaskContinuation, FutureResolver, ValueConsumer, com.zallador.talsec.security.e_2.a, PlatformServiceClient.CompletedListener, ControllerTask, ControllerImplTask, LegacySessionTask, SessionTask, ListenerEvent {

    /**
     * The same kind code is read separately by each switching method, so a kind value only has
     * meaning for the interface method that handles it.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Target and payload are stored as given, with no null checks, and are cast only when a
     * callback runs.
     */
    public MultiplexCallback(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    // The two int arguments are not kept.
    public MultiplexCallback(String target, int unusedFirst, int unusedSecond, LibraryParams payload) {
        // Fixes kind 25, which selects the library-request branch of run(d_2, Event2, int), with
        // the media item id as target and the params as payload.
        this.kind = 25;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Kind 23 removes a queue item by media ID. Every other kind runs the payload PlayerAction
     * against the target stub's player wrapper.
     */
    @Override
    public void runWith(Event2 events) {
        switch (kind) {
            case 23: {
                LegacySessionStub this_ = (LegacySessionStub) target;
                QueueItemInfo controlInfo = (QueueItemInfo) payload;
                String mediaId = controlInfo.mediaId;
                // An empty or null media ID only logs a warning, and nothing is removed.
                if (TextUtils.isEmpty(mediaId)) {
                    MediaLog.w("MediaSessionLegacyStub", "onRemoveQueueItem(): Media ID shouldn't be null");
                } else {
                    WrappedPlayer player = this_.sessionImpl.playerWrapper;
                    // Without command 17 the timeline is not scanned; the method logs a warning
                    // and leaves the player untouched.
                    if (player.isCommandAvailable(17)) {
                        MediaTimeline timeline = player.getCurrentTimeline();
                        TimelineWindow window = new TimelineWindow();
                        // Windows are scanned in order and only the first window whose media ID
                        // matches is removed. If no window matches, the method returns silently
                        // and skips the warning below.
                        for (int i = 0; i < timeline.getWindowCount(); i++) {
                            if (TextUtils.equals(timeline.getWindow(i, window, 0L).mediaItem.mediaId, mediaId)) {
                                player.removeMediaItem(i);
                                return;
                            }
                        }
                        return;
                    }
                    MediaLog.w("MediaSessionLegacyStub",
                            "Can't remove item by ID without COMMAND_GET_TIMELINE being available");
                }
                break;

            } // case 23
            default: {
                LegacySessionStub this_ = (LegacySessionStub) target;
                PlayerAction playerInfo = (PlayerAction) payload;
                playerInfo.run(this_.sessionImpl.playerWrapper);
                break;

            } // default:

        }
    }

    /**
     * Applies a captured value to the WrappedPlayer argument. Kind 26 sets track selection
     * parameters, kind 27 forwards commands to the session, and any other kind sets the video
     * surface.
     */
    @Override
    public void accept(Object arg0) {

        switch (this.kind) {
            case 26: {
                androidx.media3.session.e_2 p0 = (androidx.media3.session.e_2) target;
                TrackSelectionParams tracks = (TrackSelectionParams) this.payload;
                WrappedPlayer player = (WrappedPlayer) arg0;
                // With no overrides the parameters reach the player unchanged. Otherwise they are
                // rebuilt and every override is added back.
                if (!tracks.overrides.isEmpty()) {
                    // clearOverrides empties the builder so each override is added back exactly
                    // once, whether it was mapped or not.
                    TrackSelectionParamsBuilder builder = tracks.buildUpon().clearOverrides();
                    Iterator iterator = tracks.overrides.values().iterator();
                    while (iterator.hasNext()) {
                        TrackOverride override = (TrackOverride) iterator.next();
                        TrackGroupInfo trackGroup = override.trackGroup;
                        // The lookup key is the override's group id in the session state's
                        // trackGroupIdMap, and p0.d is cast to SessionState without a check.
                        TrackGroupInfo mapped = (TrackGroupInfo) ((SessionState) p0.d).trackGroupIdMap.get(trackGroup.id);
                        // Point the override at the session-side group when the lengths agree
                        if (mapped != null && override.trackGroup.length == mapped.length) {
                            builder.addOverride(new TrackOverride(mapped, override.trackIndices));
                            continue;
                        }
                        builder.addOverride(override);
                    }
                    tracks = builder.build();
                }
                player.setTrackSelectionParameters(tracks);
                break;

            } // case 26
            case 27: {
                androidx.media3.session.e_2 p0 = (androidx.media3.session.e_2) target;
                Event2 playerCommands = (Event2) this.payload;
                WrappedPlayer player = (WrappedPlayer) arg0;
                // If p0.a.get() returns null, or j() returns true, the commands are dropped.
                // Otherwise g is called with false as its second argument.
                androidx.media3.session.d_2 session = (androidx.media3.session.d_2) p0.a.get();
                if (session != null && !session.j()) {
                    session.g(playerCommands, false);
                }
                break;

            } // case 27
            default: {
                androidx.media3.session.e_2 p0 = (androidx.media3.session.e_2) target;
                Surface surface = (Surface) this.payload;
                WrappedPlayer player = (WrappedPlayer) arg0;
                // Here p0.a.get() must not be null, because checkNotNull throws otherwise. Its r
                // flag decides whether the raw surface goes straight to the player.
                if (Checks.checkNotNull((androidx.media3.session.d_2) p0.a.get()).r) {
                    player.setVideoSurface(surface);
                } else if (surface == null) {
                    player.setSurfaceWrapper(null);
                    p0.g_2 = null;
                } else {
                    // A non-null surface is wrapped once, and that same wrapper is stored in
                    // p0.g_2 and handed to the player.
                    player.setSurfaceWrapper(p0.g_2 = new SurfaceWrapper(surface));
                }
                break;

            }
        }
    }

    /**
     * Sends one setting to the controller, together with p0.c and the caller's sequence number.
     * Kind 15 sends playback parameters, 16 a surface, 17 a bundled item, and any other kind track
     * selection parameters. A RemoteException from the controller reaches the caller.
     */
    @Override
    public void send(SessionCallbackStub controller, int seq) throws RemoteException {
        switch (this.kind) {

            case 15: {
                androidx.media3.session.b p0 = (androidx.media3.session.b) target;
                PlaybackParams playbackParameters = (PlaybackParams) payload;
                // Only speed and pitch go into the bundle, under the keys that PlaybackParams
                // declares.
                Bundle bundle = new Bundle();
                bundle.putFloat(PlaybackParams.SPEED_KEY, playbackParameters.speed);
                bundle.putFloat(PlaybackParams.PITCH_KEY, playbackParameters.pitch);
                controller.setPlaybackParameters(p0.c, seq, bundle);
                break;
            } // case 15

            case 16: {
                androidx.media3.session.b p0 = (androidx.media3.session.b) target;
                Surface surface = (Surface) payload;
                controller.setVideoSurface(p0.c, seq, surface);
                break;

            } // case 16
            case 17: {
                androidx.media3.session.b p0 = (androidx.media3.session.b) target;
                BundleableItem deviceInfo = (BundleableItem) payload;
                // The item is serialized with toBundle, which receives p0.b1() as its argument.
                controller.setBundledItem(p0.c, seq, deviceInfo.toBundle(p0.b1()));
                break;

            } // case 17
            default: {
                androidx.media3.session.b p0 = (androidx.media3.session.b) target;
                TrackSelectionParams tracks = (TrackSelectionParams) payload;
                controller.setTrackSelectionParameters(p0.c, seq, tracks.toBundle());
                break;

            }
        }
    }

    /**
     * Forwards the result bundle, with the captured login handler and request, to
     * GetTokenLoginMethodHandler.a.
     */
    @Override
    public void completed(Bundle bundle) {
        GetTokenLoginMethodHandler this_ = (GetTokenLoginMethodHandler) target;
        LoginClient.Request request = (LoginClient.Request) payload;
        GetTokenLoginMethodHandler.a(this_, request, bundle);
    }

    /**
     * Each branch calls setRefreshing(false) only when the layout's c flag is set, then reloads
     * one screen's data. Kind 0 reloads through the fragment's content view model; the other kinds
     * reload through a paging adapter.
     */
    @Override
    public void onRefresh() {

        switch (kind) {

            case 0: {
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) target;
                AllContentFragment fragment = (AllContentFragment) payload;
                if (swipeRefreshLayout.c) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                fragment.getContentViewModel().refresh();
                break;

            } // case 0
            case 1: {
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) target;
                AuthorDetailActivity authorDetailActivity = (AuthorDetailActivity) payload;
                if (swipeRefreshLayout.c) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // A null pagingAdapter skips the reload without error.
                PagingDataAdapter adapter = authorDetailActivity.pagingAdapter;
                if (adapter != null) {
                    adapter.refresh();
                }
                break;

            } // case 1
            case 3: {
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) target;
                CatalogItemLibraryFragment catalogItemLibraryFragment = (CatalogItemLibraryFragment) payload;
                if (swipeRefreshLayout.c) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                PagingDataAdapter adapter = catalogItemLibraryFragment.pagingAdapter;
                if (adapter != null) {
                    adapter.refresh();
                }
                break;

            } // case 3
            // Kind 2, and any kind other than 0, 1 and 3, expects a HistoryTransactionActivity as
            // payload.
            default: {
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) target;
                HistoryTransactionActivity historyTransactionActivity = (HistoryTransactionActivity) payload;
                if (swipeRefreshLayout.c) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                PagingDataAdapter adapter = historyTransactionActivity.pagingAdapter;
                if (adapter != null) {
                    adapter.refresh();
                }
                break;
            }
        }
    }

    /**
     * Kind 21 hands the target and payload to p0.j1. Any other kind merges a new LegacyPlayerInfo
     * and command set into p0 and then notifies listeners of what changed.
     */
    @Override
    public void apply(androidx.media3.session.b p0) {

        switch (kind) {

            case 21: {
                androidx.media3.session.g this_ = (androidx.media3.session.g) target;
                androidx.media3.session.g.b args = (androidx.media3.session.g.b) payload;
                p0.j1(this_, args);
                break;

            } // case 21
            default: {
                LegacyPlayerInfo legacyPlayerInfo = (LegacyPlayerInfo) target;
                IntSet playerCommands = (IntSet) payload;
                ControllerHost host = p0.a;
                // Updates are dropped while p0 is not connected. Nothing happens when both the
                // commands and the info equal the stored ones.
                if (p0.isConnected()) {
                    boolean commandsEqual = Objects.equals(p0.y, playerCommands);
                    boolean infoEqual = Objects.equals(p0.x, legacyPlayerInfo);
                    if (!commandsEqual || !infoEqual) {
                        p0.x = legacyPlayerInfo;
                        boolean availableCommandsChanged;
                        if (!commandsEqual) {
                            p0.y = playerCommands;
                            IntSet previousCommands = p0.A;
                            // p0.A is recomputed by R0 from the new commands and p0.z, then
                            // compared with the old p0.A. A different raw command set that yields
                            // an equal p0.A therefore counts as no change.
                            availableCommandsChanged = !(p0.A = p0.R0(playerCommands, p0.z)).equals(previousCommands);
                        } else {
                            availableCommandsChanged = false;
                        }
                        boolean layoutChanged;
                        boolean buttonsChanged;
                        // Layout and buttons are rebuilt only when the info changed or the
                        // available commands did. A change to the raw commands alone that leaves
                        // p0.A equal skips the rebuild.
                        if (infoEqual && !availableCommandsChanged) {
                            layoutChanged = false;
                            buttonsChanged = false;
                        } else {
                            ButtonLayout previousLayout = p0.v;
                            ButtonLayout previousButtons = p0.w;
                            // p1 rebuilds p0.v first, and that new value is passed into o1 to
                            // produce p0.w, so this order must be kept.
                            p0.w = androidx.media3.session.b.o1(p0.v = androidx.media3.session.b.p1(p0.u, p0.t,
                                    legacyPlayerInfo, p0.A, p0.J), p0.t, p0.J, legacyPlayerInfo, p0.A, p0.b1());
                            // Change flags use equals against the values saved before the rebuild.
                            layoutChanged = !p0.v.equals(previousLayout);
                            buttonsChanged = !p0.w.equals(previousButtons);
                        }
                        if (availableCommandsChanged) {
                            // Event code 13, with a ControllerEvent, is sent to p0.i only when the
                            // available commands changed.
                            p0.i.f(13, new ControllerEvent(p0, 0));
                        }
                        if (!infoEqual) {
                            // Listener calls must happen on the application handler's looper;
                            // checkState throws IllegalStateException otherwise.
                            Checks.checkState(Looper.myLooper() == host.applicationHandler.getLooper());
                            host.listener.onSessionInfoChanged();
                        }
                        if (buttonsChanged) {
                            // A change to the buttons alone runs the looper check but calls no
                            // listener.
                            Checks.checkState(Looper.myLooper() == host.applicationHandler.getLooper());
                        }
                        if (layoutChanged) {
                            Checks.checkState(Looper.myLooper() == host.applicationHandler.getLooper());
                            host.listener.onCommandsChanged();
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Forwards chip selection changes, with the captured dialog fragment and its binding, to the
     * fragment's static handler.
     */
    @Override
    public void onCheckedChanged(ChipGroup chipGroup, ArrayList arrayList) {
        BottomSheetSearchSortDialogFragment this_ = (BottomSheetSearchSortDialogFragment) target;
        BottomSheetSearchSortBinding $this_binding = (BottomSheetSearchSortBinding) payload;
        BottomSheetSearchSortDialogFragment.setListener$lambda$4$lambda$3(this_, $this_binding, chipGroup, arrayList);
    }

    /**
     * Registers a CompletionForwarder built from p0 and the Deferred target as the target's
     * completion handler, then returns payload unchanged.
     */
    @Override
    public Object attachCompleter(androidx.concurrent.futures.b p0) {
        Deferred this_ = (Deferred) target;
        this_.invokeOnCompletion(new CompletionForwarder(0, p0, this_));
        return payload;
    }

    /**
     * Kind 9 records a pending format on the MetricsTracker argument. Kind 19 and any other kind
     * call onItemTransition on the PlayerListener argument with an item and the captured Integer
     * state.
     */
    @Override
    public void invoke(Object value) {

        switch (kind) {

            case 9: {
                Context2 this_ = (Context2) target;
                Options params = (Options) payload;
                MetricsTracker tracker = (MetricsTracker) value;
                PeriodId periodId = this_.periodId;
                // Without a period id nothing is recorded. checkNotNull throws if params.format is
                // null.
                if (periodId != null) {
                    PendingFormat pending = new PendingFormat(Checks.checkNotNull(params.format), params.selectionReason,
                            tracker.sessionManager.getSessionId(this_.timeline, Checks.checkNotNull(periodId)));
                    // Type 1 fills the audio slot and type 3 the text slot. A type outside 0 to 3
                    // returns without storing anything.
                    int trackType = params.trackType;
                    // Types 0 and 2 share the video slot
                    if (trackType != 0) {
                        if (trackType == 1) {
                            tracker.pendingAudioFormat = pending;
                            return;
                        }
                        if (trackType != 2) {
                            if (trackType != 3) {
                                return;
                            }
                            tracker.pendingTextFormat = pending;
                            return;
                        }
                    }
                    tracker.pendingVideoFormat = pending;
                }
                break;

            } // case 9
            // The BundleSerializer target itself is passed as the item.
            case 19: {
                BundleSerializer this_ = (BundleSerializer) target;
                Integer state = (Integer) payload;
                ((PlayerListener) value).onItemTransition(this_, state);
                break;

            } // case 19
            default: {
                // The item comes from the holder's entry through getMediaItem().
                QueueState.Holder this_ = (QueueState.Holder) target;
                Integer state = (Integer) payload;
                ((PlayerListener) value).onItemTransition(this_.entry.getMediaItem(), state);
                break;

            }
        }
    }

    /**
     * Kinds 5 and 6 continue on the config fetch handler with a Date or a HashMap. Any other kind
     * continues on the realtime HTTP client with a second Task2. The static helper's result is
     * returned as this continuation's value.
     */
    @Override
    public Object then(Task2 task) {

        switch (kind) {

            case 5: {
                ConfigFetchHandler this_ = (ConfigFetchHandler) target;
                Date date = (Date) payload;
                return ConfigFetchHandler.c(this_, date, task);
            } // case 5
            case 6: {
                ConfigFetchHandler this_ = (ConfigFetchHandler) target;
                HashMap hashMap = (HashMap) payload;
                return ConfigFetchHandler.d(this_, hashMap, task);
            } // case 6
            default: {
                ConfigRealtimeHttpClient this_ = (ConfigRealtimeHttpClient) target;
                Task2 task2 = (Task2) payload;
                return ConfigRealtimeHttpClient.a(this_, task2, task);
            }
        }
    }

    /**
     * Kind 25 serves a library request with the captured media item id and params, and p0 must be
     * a LibrarySessionImpl. Any other kind wraps another SessionTask.
     */
    @Override
    public Object run(androidx.media3.session.d_2 p0, Event2 playerCommands, int seq) {

        switch (kind) {

            case 25: {
                String mediaItemId = (String) target;
                LibraryParams extras = (LibraryParams) payload;
                LibrarySessionImpl librarySession = (LibrarySessionImpl) p0;
                return librarySession.handleLibraryRequest(playerCommands, mediaItemId, extras);
            }
            default: {
                SessionTask this_ = (SessionTask) target;
                SwitchingCallback callback = (SwitchingCallback) payload;
                // When p0.j() is true, this returns an already completed future holding
                // TaskResult(-100) without running the wrapped task. Otherwise it runs the task
                // and transforms its PendingFuture through a ResultTransform built from p0, the
                // commands and the callback.
                return p0.j() ? FutureHelpers.immediateFuture(new TaskResult(-100))
                        : AsyncTransforms.transformFutureAsync((PendingFuture) this_.run(p0, playerCommands, seq),
                                new ResultTransform(p0, playerCommands, callback, 0));
            }
        }
    }

    /**
     * Forwards the completed task and the captured intent to EnhancedIntentService.b, with the
     * captured service.
     */
    @Override
    public void onComplete(Task2 task2) {
        EnhancedIntentService this_ = (EnhancedIntentService) target;
        Intent intent = (Intent) payload;
        EnhancedIntentService.b(this_, intent, task2);
    }

    /**
     * Passes the captured settings and response string to CodelessManager.b.
     */
    @Override
    public void onShake() {
        FetchedAppSettings this_ = (FetchedAppSettings) target;
        String appSettingsQueryResponse = (String) payload;
        CodelessManager.b(this_, appSettingsQueryResponse);
    }

    @Override
    public CheckResult run() {

        // Kind 11 passes a session ID to SessionMonitor. Any other kind passes a Context to SecurityChecker.
        switch (kind) {

            case 11: {
                SessionMonitor this_ = (SessionMonitor) target;
                String sessionId = (String) payload;
                return this_.reportEvent(sessionId);
            }

            default: {
                return ((SecurityChecker) target).runChecks((Context) payload);
            }
        }
    }
}
