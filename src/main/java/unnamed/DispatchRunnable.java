/*
 * Packs one deferred call into a Runnable. A constructor stores a case index, a target and up to
 * two arguments, and run() casts them back and performs the action that index selects. The actions
 * range from releasing an audio track and loading a font to sending media session commands,
 * updating a playback queue and finishing background work. Objects built with the AtomicBoolean
 * constructor skip that switch: they clear the flag and report two booleans to a listener holder.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.location.GnssMeasurementsEvent;
import android.location.GnssStatus;
import android.media.AudioTrack;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.exoplayer.audio.AudioTrackAudioOutput;

import com.torberio.scoop.presentation.reader.viewModel.AudioSummaryViewModel;
import com.facebook.appevents.iap.InAppPurchaseAutoLogger;
import com.facebook.appevents.iap.InAppPurchaseUtils;
import com.facebook.bolts.CancellationToken;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;
import com.facebook.login.CustomTabLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.facebook.login.NativeAppLoginMethodHandler;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.tiktok.appevents.TTAppEventLogger;
import com.pelteno.insider.Insider;
import com.pelteno.insider.InsiderAppCards;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {
	/**
	 * Selects the branch of run(), or of runListener when pending is set. Values 0 to 28 each have
	 * their own case in run(), and any other value falls to the default branch.
	 */
	public final int caseIndex;
	/**
	 * Receiver of the dispatched call, with arg1 and arg2 as its arguments. Each case casts all
	 * three to the types it expects, so an index paired with the wrong argument set fails with
	 * ClassCastException when run.
	 */
	public final Object target;
	public final Object arg1;
	public final Object arg2;
	/**
	 * Non-null only when built by the listener constructor. Its presence alone makes run() take
	 * runListener and skip the main switch.
	 */
	public AtomicBoolean pending;
	/**
	 * Passed as the first argument to onResult; secondArg is passed as the second.
	 */
	public boolean firstArg;
	public boolean secondArg;

	/**
	 * Fixed to case 19; the String parameter is not stored.
	 */
	public DispatchRunnable(RemoteSessionClient client, Event2 controllerInfo, SettableResult result, String s) {
		this.caseIndex = 19;
		this.target = client;
		this.arg1 = controllerInfo;
		this.arg2 = result;
	}

	/**
	 * Delegates with null arguments and then sets pending, so this object only ever runs
	 * runListener. There, index 0 means a LocalListenerHolder target and any other value means a
	 * RemoteListenerHolder.
	 */
	public DispatchRunnable(Object obj, AtomicBoolean atomicBoolean, boolean z, boolean z2, int i) {
		this(obj, null, null, i);
		this.pending = atomicBoolean;
		this.firstArg = z;
		this.secondArg = z2;
	}

	@Override
	public final void run() {
		if (this.pending != null) {
			runListener();
			return;
		}
		int caseIndex = this.caseIndex;
		// Only case 27 reads this flag, and it stays true when the future fails.
		boolean reschedule = true;
		Tag match = null;
		switch (caseIndex) {
			case 0:
				PendingResult controllerFuture = (ControllerProvider)target;
				AudioSummaryViewModel summaryViewModel = (AudioSummaryViewModel)arg1;
				MutableStateHolder state = (MutableStateHolder)arg2;
				PlaybackController3 mediaController = (PlaybackController3)controllerFuture.get();
				// The controller is published to the state holder before the thread check and the
				// extras read.
				state.setValue(mediaController);
				mediaController.verifyApplicationThread();
				PlayerControl playerControl = mediaController.impl;
				BaseBundle bundle;
				// A disconnected controller yields Bundle.EMPTY, which has no keys, so no sleep
				// timer is started.
				if (playerControl.isConnected()) {
					bundle = playerControl.getSessionExtras();
				} else {
					bundle = Bundle.EMPTY;
				}

				// Throws NullPointerException if the extras bundle is null, instead of continuing.
				bundle.getClass();
				if (bundle.containsKey("extra_end_time_ms")) {
					// The stored end time is passed through unchanged; getLong falls back to 0
					// only when the key holds a value that is not a long.
					summaryViewModel.startSleepTimer(bundle.getLong("extra_end_time_ms", 0L));
					return;
				}

				return;
			case 1:
				AudioTrack audioTrack = (AudioTrack)target;
				Handler handler = (Handler)arg1;
				ThreadDispatcher dispatcher = (ThreadDispatcher)arg2;
				try {
					audioTrack.flush();
					audioTrack.release();
				} finally {
					// Posts only while the handler's thread is alive, so no work is queued on a
					// looper that has exited.
					if (handler.getLooper().getThread().isAlive()) {
						handler.post(new DispatchRunnable4(dispatcher, 11));
					}

					synchronized(AudioTrackAudioOutput.q) {
						// the last pending release shuts the shared executor down
						if (--AudioTrackAudioOutput.s == 0) {
							Preconditions4.checkNotNull(AudioTrackAudioOutput.r).shutdown();
							// Clearing the field drops the reference to the executor that was just
							// shut down.
							AudioTrackAudioOutput.r = null;
						}
					}
				}

				return;
			case 2:
				ConfigContainer container = (ConfigContainer)arg2;
				ConfigGetParameterHandler.a((ConfigSource)target, (String)arg1, container);
				return;
			case 3:
				CrashlyticsCore crashlyticsCore = (CrashlyticsCore)target;
				CrashlyticsCore.i(crashlyticsCore, (Throwable) arg1, (Map)arg2);
				return;
			case 4:
				Bundle loginBundle = (Bundle)arg2;
				CustomTabLoginMethodHandler.a((CustomTabLoginMethodHandler)target, (LoginClient.Request)arg1, loginBundle);
				return;
			case 5:
				ChoreographerHolder2 callbackHolder = (ChoreographerHolder2)target;
				ResponseCallback responseCallback1 = (ResponseCallback)arg1;
				ApiResponse2 response = (ApiResponse2)arg2;
				ExecutorCall call = (ExecutorCall)callbackHolder.call;
				// Cancellation is checked at delivery time, so a response that arrives after
				// cancel is reported as an IOException failure instead.
				if (call.delegate.isCanceled()) {
					responseCallback1.onFailure(call, new IOException("Canceled"));
				} else {
					responseCallback1.onResponse(call, response);
				}

				return;
			case 6:
				ChoreographerHolder2 failureHolder = (ChoreographerHolder2)target;
				ResponseCallback responseCallback = (ResponseCallback)arg1;
				Throwable th = (Throwable)arg2;
				responseCallback.onFailure((ExecutorCall)failureHolder.call, th);
				return;
			case 7:
				ViewGroup viewGroup = (ViewGroup)target;
				View view = (View)arg1;
				androidx.fragment.app.d_2.a animationInfo = (androidx.fragment.app.d_2.a)arg2;
				// The view's pending transition is ended before the animation info is notified.
				viewGroup.endViewTransition(view);
				animationInfo.c.a.c(animationInfo);
				return;
			case 8:
				androidx.fragment.app.d_2.e_2 transitionInfo = (androidx.fragment.app.d_2.e_2)arg2;
				FragmentTransition.callSharedElementStartEnd(((androidx.fragment.app.f0.d_2)target).c, ((androidx.fragment.app.f0.d_2)arg1).c, transitionInfo.o, transitionInfo.n, false);
				return;
			case 9:
				TransitionHelper transitionHelper = (TransitionHelper)target;
				View epicenterView = (View)arg1;
				Rect rect = (Rect) arg2;
				transitionHelper.getClass();
				TransitionHelper.getBoundsOnScreen(epicenterView, rect);
				return;
			case 10:
				ListenerBinding errorBinding = (ListenerBinding)target;
				EventSink errorSink = (EventSink)arg1;
				Exception exception = (Exception)arg2;
				errorSink.onError(errorBinding.mode, errorBinding.sink, exception);
				return;
			case 11:
				ListenerBinding formatBinding = (ListenerBinding)target;
				EventSink dataSink = (EventSink)arg1;
				MediaData mediaData = (MediaData)arg2;
				dataSink.getClass();
				dataSink.onMediaData(formatBinding.mode, formatBinding.sink, mediaData);
				return;
			case 12:
				BackgroundFontLoader fontLoader = (BackgroundFontLoader) target;
				LoadCallback loadCallback = (LoadCallback)arg1;
				try {
					FontProviderResult result = FontProviderFactory.create(fontLoader.context);
					if (result != null) {
						FontMetadataLoader metadataLoader = (FontMetadataLoader) result.loader;
						ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor)arg2;
						// The executor is stored under the loader's lock before load starts.
						synchronized(metadataLoader.lock) {
							metadataLoader.executor = threadPoolExecutor;
						}

						result.loader.load(new ExecutorLoadCallback(loadCallback, threadPoolExecutor));
						return;
					}

					// A null provider result becomes an exception, so the catch below reports it
					// the same way as any other load failure.
					throw new RuntimeException("EmojiCompat font provider not available on this device.");
				} catch (Throwable loadError) {
					// On failure the callback is told first and then the executor is shut down. On
					// success the executor keeps running, handed to ExecutorLoadCallback.
					loadCallback.onFailed(loadError);
					((ThreadPoolExecutor)arg2).shutdown();
					return;
				}
			case 13:
				CompletionSource completionSource = (CompletionSource)arg2;
				EnhancedIntentService.a((EnhancedIntentService)target, (Intent)arg1, completionSource);
				return;
			case 14:
				Context context = (Context)arg2;
				InAppPurchaseAutoLogger.a((ValueHolder3)target, (InAppPurchaseUtils.BillingClientVersion)arg1, context);
				return;
			case 15:
				Insider.i((Insider)target, (String[]) arg1, (Map)arg2);
				return;
			case 16:
				InsiderAppCards.runLogMarkAsFailed((String)target, (JSONObject) arg1, (String)arg2);
				return;
			case 17:
				GnssMeasurementsCallbackAdapter gnssMeasurementsCallbackAdapter = (GnssMeasurementsCallbackAdapter)target;
				Executor measurementsExecutor = (Executor)arg1;
				GnssMeasurementsEvent measurementsEvent = (GnssMeasurementsEvent)arg2;
				// Identity check: the event is delivered only if the adapter still uses the
				// executor this task was posted with. Otherwise the event is dropped.
				if (gnssMeasurementsCallbackAdapter.executor == measurementsExecutor) {
					gnssMeasurementsCallbackAdapter.listener.onGnssMeasurementsReceived(measurementsEvent);
					return;
				}

				return;
			case 18:
				GnssStatusCallbackAdapter gnssStatusCallbackAdapter = (GnssStatusCallbackAdapter)target;
				Executor statusExecutor = (Executor)arg1;
				GnssStatus gnssStatus = (GnssStatus)arg2;
				// Uses the same executor identity check as case 17.
				if (gnssStatusCallbackAdapter.executor == statusExecutor) {
					GnssStatusListener gnssStatusListener = gnssStatusCallbackAdapter.listener;
					GnssStatusWrapper.wrap(gnssStatus);
					gnssStatusListener.getClass();
					return;
				}

				return;
			case 19:
				RemoteSessionClient sessionClient = (RemoteSessionClient)target;
				Event2 controllerInfo = (Event2)arg1;
				SettableResult settableResult = (SettableResult)arg2;
				int defaultCode = RemoteSessionClient.defaultCode;
				// Subscribes only when the controller holds command code 50004. The result is
				// completed with null in both outcomes, so the waiting side is released either
				// way.
				if (sessionClient.connectedControllers.hasCommand(controllerInfo, 50004)) {
					sessionClient.subscriptions.subscribe(controllerInfo);
					settableResult.set(null);
					return;
				}

				settableResult.set(null);
				return;

			case 20:
				PlaybackController3 controller = (PlaybackController3) target;
				String action = (String) this.arg1;
				Bundle args = (Bundle) this.arg2;
				controller.verifyApplicationThread();
				PlayerControl control = controller.impl;
				// When disconnected, the empty command set is searched, so only always-allowed
				// actions can still be sent.
				TagsHolder tags = !control.isConnected() ? TagsHolder.EMPTY : control.getAvailableCommands();
				Iterator commandIterator = tags.commands.elementIterator();

				while (commandIterator.hasNext()) {
					Tag candidate = (Tag) commandIterator.next();
					// A match needs command code 0 and an equal custom action string, and the
					// first match ends the search.
					if (candidate.commandCode == 0 && candidate.customAction.equals(action)) {
						match = candidate;
						break;
					}
				}

				// For example, an action "a" with no matching command that is not always allowed
				// sends nothing and reports nothing.
				if (match != null || CommandRules.isAlwaysAllowed(action)) {
					// args is used both inside the Tag and as the send extras. The direct executor
					// runs CustomCommandHandler without a thread hop once the send future
					// completes.
					Futures.addCallback(controller.sendCustomCommand(new Tag(action, args), args), new CustomCommandHandler(action, 2), MoreExecutors.directExecutor());
				}

				return;
			case 21:
				PlayerHost playerHost = (PlayerHost) target;
				ListProvider listProvider = (ListProvider) this.arg1;
				Args readingPeriodId = (Args) this.arg2;
				Owner owner = playerHost.owner;
				List periods = listProvider.getPeriods();
				PlaybackAnalytics analytics = (PlaybackAnalytics) owner;
				PlaybackAnalytics.QueueTracker queueTracker = analytics.queueTracker;
				Session session = Preconditions4.checkNotNull(analytics.player);
				queueTracker.getClass();
				// The queue is replaced by a copy of the new periods.
				queueTracker.queue = ImmutableElementList.copyOf(periods);
				// With an empty list, the playing and reading periods keep their previous values.
				// Otherwise the first period becomes playing and readingPeriodId becomes reading;
				// for example, periods [p0, p1] make p0 the playing period.
				if (!periods.isEmpty()) {
					queueTracker.playingPeriod = (Args) periods.get(0);
					queueTracker.readingPeriod = Preconditions4.checkNotNull(readingPeriodId);
				}

				// The current period is derived only when none is set, from the session, the
				// queue, the playing period and period.
				if (queueTracker.currentPeriod == null) {
					queueTracker.currentPeriod = PlaybackAnalytics.QueueTracker.findCurrentPeriod(session, queueTracker.queue, queueTracker.playingPeriod, queueTracker.period);
				}

				// Timelines are refreshed after the queue fields are set, so the refresh sees the
				// new queue.
				queueTracker.updateTimelines(session.getTimeline());
				return;
			case 22:
				androidx.media3.session.d_2.a keyHandler = (androidx.media3.session.d_2.a) target;
				Event2 keyControllerInfo = (Event2) this.arg1;
				KeyEvent event = (KeyEvent) this.arg2;
				int heldValue = ((androidx.media3.session.d_2.a) null).c;
				androidx.media3.session.d_2 sessionStub = keyHandler.this$0;
				if (sessionStub.i(keyControllerInfo)) {
					sessionStub.a(event, false, false);
				} else {
					SessionDispatcher sessionDispatcher = sessionStub.h;
					ControllerKey controllerKey = (ControllerKey) Preconditions4.checkNotNull(keyControllerInfo.key);
					sessionDispatcher.dispatchCommand(1, new Command(sessionDispatcher, 8), controllerKey, true);
				}

				keyHandler.a = null;
				return;
			case 23:
				androidx.media3.session.d_2 mediaSessionStub = (androidx.media3.session.d_2) target;
				Params params = (Params) arg2;
				int sequenceNumber = androidx.media3.session.e_2.UNKNOWN_SEQUENCE_NUMBER;
				// Items and start position are applied only when j() returns false; otherwise the
				// task does nothing.
				if (!mediaSessionStub.j()) {
					androidx.media3.session.f.setMediaItemsWithStartIndexAndPosition(mediaSessionStub.u, params);
				}

				return;
			case 24:
				androidx.media3.exoplayer.e_2.a formatHandler = (androidx.media3.exoplayer.e_2.a) target;
				Pair formatPair = (Pair) this.arg1;
				MediaData loadData = (MediaData) this.arg2;
				Owner formatOwner = formatHandler.this$0.h;
				// The pair carries the window index first and the period id second, and case 25
				// unpacks the same layout.
				int formatWindowIndex = (Integer) formatPair.first;
				Args formatPeriodId = (Args) formatPair.second;
				((PlaybackAnalytics) formatOwner).onMediaData(formatWindowIndex, formatPeriodId, loadData);
				return;
			case 25:
				androidx.media3.exoplayer.e_2.a errorHandler = (androidx.media3.exoplayer.e_2.a) target;
				Pair errorPair = (Pair) this.arg1;
				Exception sourceError = (Exception) this.arg2;
				Owner errorOwner = errorHandler.this$0.h;
				int errorWindowIndex = (Integer) errorPair.first;
				Args errorPeriodId = (Args) errorPair.second;
				((PlaybackAnalytics) errorOwner).onError(errorWindowIndex, errorPeriodId, sourceError);
				return;
			case 26:
				Bundle nativeLoginBundle = (Bundle) arg2;
				NativeAppLoginMethodHandler.a((NativeAppLoginMethodHandler)target, (LoginClient.Request)arg1, nativeLoginBundle);
				return;
			case 27:
				WorkProcessor processor = (WorkProcessor)target;
				Future rescheduleFuture = (CompletionFuture)arg1;
				BackgroundWorkerManager backgroundWorkerManager = (BackgroundWorkerManager)arg2;
				String processorTag = WorkProcessor.TAG;
				processor.getClass();

				try {
					reschedule = (Boolean)rescheduleFuture.get();
				} catch (InterruptedException | ExecutionException ignored) {
					// keep the default and reschedule
				}

				synchronized(processor.lock) {
					GenerationalWorkId generationalId = GenerationalIds.generationalId(backgroundWorkerManager.workSpec);
					String workSpecId = generationalId.workSpecId;
					// The worker is removed only if the map still holds this same manager, so a
					// different worker registered under the id is left in place.
					if (processor.getWorker(workSpecId) == backgroundWorkerManager) {
						processor.cleanUpWorker(workSpecId);
					}

					Logger2 logger = Logger2.get();
					String tag = WorkProcessor.TAG;
					String className = processor.getClass().getSimpleName();
					logger.debug(tag, className + " " + workSpecId + " executed; reschedule = " + reschedule);

					// Listeners are called while processor.lock is still held, each with the
					// generational id and the same reschedule flag.
					for(Listener listener : (ArrayList<Listener>) processor.listeners) {
						listener.onExecuted(generationalId, reschedule);
					}

					return;
				}
			case 28:
				JSONObject payload = (JSONObject)arg2;
				TTAppEventLogger.f((String)target, (JSONObject) arg1, payload);
				return;
			default:
				// Reached for any index outside 0 to 28.
				Task.Companion.a((CancellationToken)target, (TaskCompletionSource)arg1, (Callable)arg2);
		}
	}

	/**
	 * Fixed to case 20; the source parameter is not stored.
	 */
	public DispatchRunnable(SourceArg mediaItemSource, PlaybackController3 controller3, String str, Bundle bundle) {
		this.caseIndex =  20;
		this.target = controller3;
		this.arg1 = str;
		this.arg2 = bundle;
	}

	/**
	 * General constructor used for every other index. The caller must pair the index with a target
	 * and arguments of the types that case casts to.
	 */
	public DispatchRunnable(Object obj, Object obj2, Object obj3, int i) {
		this.caseIndex = i;
		this.target = obj;
		this.arg1 = obj2;
		this.arg2 = obj3;
	}

	private void runListener() {
		int i = this.caseIndex;
		boolean z = this.secondArg;
		boolean z2 = this.firstArg;
		AtomicBoolean atomicBoolean = this.pending;
		Object obj = this.target;
		switch (i) {
			case 0:
				LocalListenerHolder localListenerHolder = (LocalListenerHolder) obj;
				// The flag is cleared before the callback, so code run from onResult already reads
				// false.
				atomicBoolean.set(false);
				localListenerHolder.listener.onResult(z2, z);
				return;
			default:
				RemoteListenerHolder remoteListenerHolder = (RemoteListenerHolder) obj;
				// Same order as case 0: the flag is cleared first, then the remote holder's
				// listener gets both booleans.
				atomicBoolean.set(false);
				remoteListenerHolder.listener.onResult(z2, z);
				return;
		}
	}
}
