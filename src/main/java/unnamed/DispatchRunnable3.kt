/*
 * Groups many small deferred actions into one Runnable. The constructor stores any target object
 * and an integer kind, and run() casts the target to the type that kind expects and performs one
 * action on it. Because each cast happens only inside run(), a kind paired with the wrong target
 * type fails with a ClassCastException only when the runnable executes. Kind 18 hands off to
 * loadFont, which builds emoji font metadata and reports the outcome to the loader's callback. The
 * two secondary constructors fix the kind at 9 or 10 so that callers cannot pair those targets
 * with a different branch.
 */
package unnamed

import android.os.Looper
import android.util.Log
import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.media3.exoplayer.ExoPlaybackException

import com.zallador.talsec.security.SessionMonitor
import com.zallador.talsec.security.SecurityGuard
import com.torberio.scoop.presentation.discovery.item.book.DiscoverBookFragment
import com.torberio.scoop.presentation.premiums.ItemPremiumPackageFragment
import com.torberio.scoop.presentation.profile.historyTransaction.HistoryTransactionActivity
import com.facebook.internal.FacebookWebFallbackDialog
import com.facebook.internal.FetchedAppGateKeepersManager
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.FileLruCache
import com.facebook.login.DeviceAuthDialog
import com.google.android.material.listitem.ListItemLayout
import com.google.firebase.appcheck.internal.DefaultTokenRefresher
import com.google.firebase.installations.FirebaseInstallations
import com.pelteno.insider.Insider
import com.pelteno.insider.InsiderAppCardCampaignsResponse
import com.pelteno.insider.InsiderAppCards

import java.io.File
import java.util.ArrayList
import java.util.concurrent.Future

import kotlinx.coroutines.Job

// The kind selects which action is run against the target.
public class DispatchRunnable3(val target: Any?, val kind: Int) : Runnable {

  /**
   * The Int argument is ignored. The player becomes the target with kind 9, so run() sends the
   * analytics event in branch 9.
   */
  constructor(player: androidx.media3.exoplayer.c_2, ignored: Int) : this(player as Any, 9)

  /**
   * The player argument is discarded. Only the message is kept, as the target of kind 10.
   */
  constructor(player: androidx.media3.exoplayer.c_2, message: PendingMessage) : this(message, 10)

  /**
   * Returns without doing anything if the callback is already null, checked under the loader's
   * lock. Any failure goes to onFailed, including a non-zero result code or a missing typeface or
   * buffer. cleanUp runs on both the success path and the failure path.
   */
  private fun loadFont() {
    val loader = target as FontRequestLoader
    synchronized(loader.lock) {
      if (loader.callback == null) {
        return
      }
    }
    try {
      val font = loader.retrieveFontInfo()
      val resultCode = font.resultCode
      // Result code 2 only takes and releases the lock through an empty block. It still reaches
      // the non-zero check below and throws.
      if (resultCode == 2) {
        synchronized(loader.lock) {}
      }
      if (resultCode != 0) {
        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
      }
      // endSection sits in finally, so the trace section is closed even when building the typeface
      // or mapping the file throws.
      val metadata = try {
        TraceHelper.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
        val typeface = TypefaceBuilder.buildTypeface(loader.context, null, arrayOf(font))
        val buffer = FileMapper.mmap(loader.context, null, font.uri)
        // A null buffer and a null typeface abort with the same message, and the catch below
        // passes it to onFailed.
        if (buffer == null || typeface == null) {
          throw RuntimeException("Unable to open file.")
        }
        EmojiMetadata.create(typeface, buffer)
      } finally {
        TraceHelper.endSection()
      }
      // The callback is read again under the lock with a safe call. If it became null after the
      // early check, nothing is reported.
      synchronized(loader.lock) {
        loader.callback?.onLoaded(metadata)
      }
      loader.cleanUp()
    } catch (e: Throwable) {
      synchronized(loader.lock) {
        loader.callback?.onFailed(e)
      }
      loader.cleanUp()
    }
  }

  override fun run(): Unit {
    // Any kind outside 0 to 28, including a negative one, falls to the final branch. That branch
    // cancels the target as a nullable Job, and a null target makes it a no-op.
    when (this.kind) {
      0 -> TransitionUtils.setViewVisibility(target as ArrayList<View>, View.INVISIBLE)
      1 -> {
        // Each operation in the target's list c is told through its field a that the whole target
        // has finished.
        val operations: androidx.fragment.app.d_2.e_2 = target as androidx.fragment.app.d_2.e_2
        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
          Log.v("FragmentManager", "Transition for all operations has completed")
        }
        for (operation in operations.c as List<androidx.fragment.app.d_2.f>) {
          operation.a.c(operations)
        }
      }
      2 -> {
        val refresher: DefaultTokenRefresher = target as DefaultTokenRefresher
        DefaultTokenRefresher.b(refresher)
      }
      3 -> {
        val task: ScheduledTask = target as ScheduledTask
        task.execute()
      }
      4 -> {
        val notifier: DeferredNotifier = target as DeferredNotifier
        notifier.listener.onNotify()
      }
      5 -> {
        val dialog: DeviceAuthDialog = target as DeviceAuthDialog
        DeviceAuthDialog.n(dialog)
      }
      6 -> {
        val frag: DiscoverBookFragment = target as DiscoverBookFragment
        frag.binding?.recyclerview?.requestLayout()
      }
      7 -> {
        val delegate: DropdownMenuDelegate = target as DropdownMenuDelegate
        // The listener is notified before the popupShowing field is updated, so
        // onPopupShowingChanged can still read the previous value from that field.
        val showing: Boolean = delegate.autoCompleteTextView.isPopupShowing()
        delegate.onPopupShowingChanged(showing)
        delegate.popupShowing = showing
      }
      8 -> {
        val player = target as androidx.media3.exoplayer.a
        // Compares a freshly generated session id with the state visible on the current thread. On
        // the background looper it reads the background state; otherwise it asserts that it is on
        // the owner looper and reads the owner state.
        val currentAudioSessionId: Int = Util.generateAudioSessionIdV21(player.e)
        val stateHandler = player.C
        val looper = Looper.myLooper()
        val currentValue: Any?
        if (looper == stateHandler.backgroundHandler.handler.looper) {
          currentValue = stateHandler.backgroundState
        } else {
          Assertions.checkState(looper == stateHandler.ownerHandler.handler.looper)
          currentValue = stateHandler.ownerState
        }
        // The cast assumes the stored state is a non-null Int. When the id differs, the owner
        // state is updated first, and the background copy is posted only if that thread is still
        // alive.
        if ((currentValue as Int) != currentAudioSessionId) {
          stateHandler.ownerState = currentAudioSessionId
          val update = StateUpdateRunnable(stateHandler, currentAudioSessionId, 0)
          val background = stateHandler.backgroundHandler
          if (background.handler.looper.thread.isAlive) {
            background.post(update)
          }
          player.k1(1, 10, currentAudioSessionId)
          player.k1(2, 10, currentAudioSessionId)
        }
      }
      9 -> {
        val player: androidx.media3.exoplayer.c_2 = target as androidx.media3.exoplayer.c_2
        val sender = player.x as AnalyticsEventSender
        // Sends event id 1034, with the time taken at dispatch and an action built from 18.
        sender.sendEvent(sender.generateEventTime(), 1034, AnalyticsListenerAction(18))
      }
      10 -> {
        val message = target as PendingMessage
        try {
          // The empty block only acquires and releases the message's monitor before delivery.
          synchronized(message) {}
          try {
            message.receiver.handleMessage(message.type, message.payload)
          } finally {
            // The message is marked as processed whether handleMessage returns or throws.
            message.markAsProcessed(true)
          }
        } catch (e: ExoPlaybackException) {
          LogUtil.e(
            "ExoPlayerImplInternal",
            "Unexpected error delivering message on external thread.",
            e
          )
          throwRuntimeCause(e)
        }
      }
      // Delivers a PostureInfo built from an empty list.
      11 -> {
        (target as ValueConsumer).accept(PostureInfo(ArrayListFactory.emptyList()))
      }
      12 -> {
        val dialog: FacebookWebFallbackDialog = target as FacebookWebFallbackDialog
        FacebookWebFallbackDialog.d(dialog)
      }
      13 -> {
        val appKeys: FetchedAppGateKeepersManager.Callback = target as FetchedAppGateKeepersManager.Callback
        FetchedAppGateKeepersManager.b(appKeys)
      }
      14 -> {
        val appSettingsCallback: FetchedAppSettingsManager.FetchedAppSettingsCallback = target as FetchedAppSettingsManager.FetchedAppSettingsCallback
        FetchedAppSettingsManager.b(appSettingsCallback)
      }
      15 -> {
        val filesToDelete: Array<File> = target as Array<File>
        FileLruCache.a(filesToDelete)
      }
      16 -> {
        val cache: FileLruCache = target as FileLruCache
        FileLruCache.b(cache)
      }
      17 -> {
        val installations: FirebaseInstallations = target as FirebaseInstallations
        FirebaseInstallations.d(installations)
      }
      18 -> {
        loadFont()
      }
      19 -> {
        // Every back-stack listener held in field o is told that the change was cancelled.
        for (listener in (target as FragmentManager).o as ArrayList<BackStackChangeListener>) {
          listener.onBackStackChangeCancelled()
        }
      }
      // Passing false means a task that is already running is not interrupted. Only a task that
      // has not started is prevented from running.
      20 -> {
        (target as Future<*>).cancel(false)
      }
      21 -> {
        (target as SessionMonitor).flushPending()
      }
      22 -> {
        (target as HistoryTransactionActivity).binding.rvHistoryTransaction.l0(0)
      }
      23 -> {
        val multi: MultiTypeWrapper = target as MultiTypeWrapper
        multi.finishBuild()
      }
      24 -> {
        val initCallback: SecurityGuard.TaskQueue = target as SecurityGuard.TaskQueue
        initCallback.flush()
      }
      25 -> {
        Insider.g(target as Insider)
      }
      26 -> {
        val cardCampaignsResponse: InsiderAppCardCampaignsResponse = target as InsiderAppCardCampaignsResponse
        InsiderAppCards.runLogCampaignsSuccess(cardCampaignsResponse)
      }
      27 -> {
        val premiumPackageFragment: ItemPremiumPackageFragment = target as ItemPremiumPackageFragment
        premiumPackageFragment.binding!!.rvPremiums.o0(0)
      }
      28 -> {
        // scheduled is cleared first so that the check below can repost. While the animator is
        // active, the task posts itself again and marks itself scheduled, so it keeps polling on
        // the view's queue. Once the animator stops, the pending pair is applied through g, but
        // only when k equals 2.
        val runnable: LayoutSyncTask = target as LayoutSyncTask
        runnable.scheduled = false
        val iconHelper: ListItemLayout = runnable.layout as ListItemLayout
        val animator = iconHelper.a
        if (animator != null && animator.isActive()) {
          val first = runnable.pendingFirst
          val second = runnable.pendingSecond
          runnable.pendingFirst = first
          runnable.pendingSecond = second
          if (!runnable.scheduled) {
            iconHelper.post(runnable.task as DispatchRunnable3)
            runnable.scheduled = true
          }
        } else if (iconHelper.k == 2) {
          iconHelper.g(runnable.pendingFirst, runnable.pendingSecond)
        }
      }
      else -> {
        (target as Job?)?.cancel()
      }
    }
  }
}
