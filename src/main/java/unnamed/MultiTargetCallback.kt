/*
 * One object implements many single-method callback interfaces, and most of them just forward to
 * target cast to the type that method needs. An instance must therefore only be registered under
 * the interface that matches its target, or the cast throws. Where one method serves several cases
 * (activity results, controller callbacks, session tasks, purchase updates), kind picks the
 * branch, and the else branch covers every unlisted value. No state is held beyond target and
 * kind; each call works on the target's own state, such as a view model's scope, a chip group or a
 * media controller's fields.
 */
package unnamed

import android.app.Activity
import android.app.PendingIntent
import android.media.session.MediaController
import android.os.Looper
import android.os.RemoteException
import android.text.Editable
import android.view.MenuItem
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.zallador.talsec.security.CheckResult
import com.zallador.talsec.security.SessionMonitor
import com.torberio.scoop.data.utils.workManager.PendingPurchaseWorker
import com.torberio.scoop.databinding.ActivityPremiumPackageBinding
import com.torberio.scoop.presentation.checkout.NewCheckoutViewModel
import com.torberio.scoop.presentation.favoritecategory.FavoriteCategoryActivity
import com.torberio.scoop.presentation.library.main.NewLibraryFragment
import com.torberio.scoop.presentation.library.mycollection.createupdate.InputCollectionNameBottomSheetDialog
import com.torberio.scoop.presentation.premiums.PremiumPackageActivity
import com.torberio.scoop.presentation.profile.historyTransaction.viewModel.HistoryTransactionViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.util.GlideSuppliers
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.facebook.login.widget.ProfilePictureView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/** Shared callback; [kind] selects the behaviour of the methods that handle several cases. */
class MultiTargetCallback(
    /** Object the callback works on. */
    val target: Any,
    /** Selects which case the shared callback methods perform. */
    val kind: Int,
) : MenuItemSelectedCallback, EditableLengthProvider, FrameIndexMapper, ProgressListener,
    com.zallador.talsec.security.e_2.a, GlideSuppliers.GlideSupplier<Any>, ControllerTask, ChipCheckedListener,
    FutureResolver, LoginClient.OnCompletedListener, ListenerEvent, TaskContinuation, CloseListener,
    SeiPayloadConsumer, SessionTask, PlayerTask, PurchasesListener, ActivityResultHandler, SuccessListener,
    SessionCallback, ImageRequest.Callback, PlaybackCallback {

    /** Session activity updates always use kind 15; the first argument is ignored. */
    constructor(@Suppress("UNUSED_PARAMETER") ignoredKind: Int, sessionActivity: PendingIntent) : this(sessionActivity, 15)

    /**
     * Requires target to be a NavController and returns whatever NavigationUI returns for this
     * item.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean = NavigationUI.e(target as NavController, item)

    /**
     * Here target is a ByteArray, and the length comes from countInputLength applied to it
     * together with the editable.
     */
    override fun byteLength(editable: Editable): Int =
        InputCollectionNameBottomSheetDialog.countInputLength(target as ByteArray, editable)

    /**
     * Only RESULT_OK acts; any other result code does nothing. Kind 23 refreshes the library
     * fragment's state, and every other kind launches ViewModelLaunchBlock case 2 in the premium
     * view model's scope. A result that is not an ActivityResult throws on the cast.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            23 -> { val fragment = target as NewLibraryFragment
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    fragment.setupLibraryState()
                }
            }
            else -> { val activity = target as PremiumPackageActivity
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val viewModel = activity.viewModel
                    viewModel.viewModelScope.launch(
                        block = ViewModelLaunchBlock(2, viewModel, null) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
        }
    }

    /**
     * Converts microseconds to a frame index by multiplying before dividing, so sub-second
     * fractions are not lost first. For example, 2,500,000 µs at 30 fps gives 2500000 * 30 /
     * 1000000 = 75, which is then passed to constrainValue with bounds 0 and totalFrames - 1.
     */
    override fun getAdjustedNumFrames(timeUs: Long): Long {
        val seekMap = target as FrameSeekMap
        return MediaUtil.constrainValue(timeUs * seekMap.framesPerSecond / 1000000L, 0L, seekMap.totalFrames - 1L)
    }

    override fun onProgress(contentLength: Long, bytesCached: Long, newBytesCached: Long) {
        val task = target as DownloadTask
        // Without a listener there is nobody to report to, so the progress computation is skipped.
        if (task.progressListener == null) { return }
        val progress: Float
        // An unknown length (-1) or a zero length gives progress -1 instead of dividing by it.
        // Otherwise percentFloat derives the progress from bytesCached over contentLength.
        if (contentLength != -1L && contentLength != 0L) {
            progress = MediaUtil.percentFloat(bytesCached, contentLength)
        } else {
            progress = -1F
        }
        (Checks.checkNotNull(task.progressListener) as DownloadProgressForwarder).updateProgress(contentLength, bytesCached, progress)
    }

    /**
     * Hands the player to the target consumer; the controller argument is not used.
     */
    override fun runWithPlayer(player: PlayerHandle, controller: ConnectedController) {
        (target as ValueConsumer).accept(player)
    }

    override fun onControllerConnected(controller: androidx.media3.session.b) {
        // Kind 13 applies a connection result, kind 14 refreshes the position snapshot, and any
        // other kind updates the session activity.
        when (kind) {
            13 -> { val connectionState = target as ConnectionState
                val sessionBinder = connectionState.sessionBinder
                val token = controller.e
                val host = controller.a
                // If E is already set, the result is logged and the host released instead of the
                // connection state being applied a second time.
                if (controller.E != null) {
                    MediaLog.e("MCImplBase", "Cannot be notified about the connection result many times. Probably a bug or malicious app.")
                    host.release()
                } else {
                    val commandButtons = connectionState.commandButtons
                    val extras = connectionState.extras
                    controller.E = sessionBinder
                    controller.r = connectionState.playerInfo
                    controller.s = connectionState.sessionActivity
                    controller.x = connectionState.sessionCommands
                    val availableCommands = controller.R0(connectionState.sessionPlayerCommands.also { controller.y = it }, connectionState.playerCommands.also { controller.z = it })
                    controller.A = availableCommands
                    val customLayout = connectionState.customLayout.also { controller.t = it }
                    val buttonPreferences = connectionState.buttonPreferences.also { controller.u = it }
                    val resolvedPreferences = androidx.media3.session.b.p1(buttonPreferences, customLayout, controller.x, availableCommands, extras).also { controller.v = it }
                    controller.w = androidx.media3.session.b.o1(resolvedPreferences, controller.t, connectionState.extras, controller.x, controller.A, connectionState.interfaceVersion)
                    // Custom commands of the buttons are collected by action; the built map is not kept.
                    val buttonsByAction = MapBuilder()
                    // Only buttons whose command has code 0 are collected, keyed by their
                    // customAction; buttons without a command are skipped.
                    for (index in 0 until commandButtons.size) {
                        val button = commandButtons[index] as ActionButton
                        val command = button.command
                        if (command != null && command.commandCode == 0) { buttonsByAction.put(command.customAction, button) }
                    }
                    buttonsByAction.build(true)
                    var platformToken = connectionState.platformToken
                    // Falls back to the token's platform token when the connection state has none.
                    // If both are null, no MediaController is created.
                    if (platformToken == null) { platformToken = token.impl.getPlatformToken() }
                    if (platformToken != null) { controller.F = MediaController(controller.d, platformToken) }
                    // The death link must succeed before the controller is reported connected. A
                    // RemoteException releases the host and returns without calling
                    // notifyConnected.
                    try { sessionBinder.asBinder().linkToDeath(controller.g_2, 0) } catch (exception: RemoteException) { host.release(); return }
                    controller.o = ConnectedToken(token.impl.getUid(), connectionState.libraryVersion, connectionState.interfaceVersion, token.impl.getPackageName(), connectionState.sessionBinder, connectionState.sessionExtras, platformToken)
                    controller.J = extras
                    // Runs last, after every field above has been assigned.
                    host.notifyConnected()
                }
            }
            14 -> { val positionInfo = target as PositionSnapshot
                // Snapshots are applied only while connected and while controller.k is empty.
                if (controller.isConnected() && controller.k.isEmpty()) {
                    val currentPosition = controller.r.sessionPositionInfo
                    // Only a newer snapshot in the same period or ad replaces the current
                    // position. For example, with the current position at eventTimeMs 1000, an
                    // incoming one at 900 is dropped.
                    if (currentPosition.eventTimeMs < positionInfo.eventTimeMs && androidx.media3.session.f.areSessionPositionInfosInSamePeriodOrAd(positionInfo, currentPosition)) {
                        controller.r = controller.r.copyWithSessionPositionInfo(positionInfo)
                    }
                }
            }
            else -> { val sessionActivity = target as PendingIntent
                // Nothing happens when disconnected or when the activity is unchanged. Otherwise s
                // takes the new activity, and the host's application looper is then checked to be
                // the current thread's looper.
                if (controller.isConnected() && controller.s != sessionActivity) {
                    controller.s = sessionActivity
                    val host = controller.a
                    Checks.checkState(Looper.myLooper() == host.applicationHandler.looper)
                }
            }
        }
    }

    override fun get(): Any = Glide.a(target as Glide)

    override fun onChipCheckedChanged(chipGroup: ChipGroup, checkedIds: ArrayList<Int>) {
        val activity = target as FavoriteCategoryActivity
        val groupCategory = activity.binding.groupCategory
        val checkedChipIds = groupCategory.checkedChipIds
        // Once five categories are checked, only the checked chips stay enabled.
        val limitReached = checkedChipIds.size >= 5
        // Every Chip child is revisited on each change, so unchecking one of five checked chips
        // (four left) re-enables all of them.
        for (index in 0 until groupCategory.childCount) {
            val chip = groupCategory.getChildAt(index) as? Chip
            if (chip != null) {
                if (limitReached) {
                    chip.isEnabled = chip.isChecked
                } else {
                    chip.isEnabled = true
                }
                // Text and stroke colours read isEnabled, so they must be set after the enabled
                // state just above.
                chip.setTextColor(ContextColors.getColorStateList(chip.context,
                    if (chip.isEnabled) AppColors.neutral_700 else AppColors.neutral_200))
                chip.chipStrokeColor = ContextColors.getColorStateList(chip.context,
                    if (chip.isEnabled) AppColors.chip_stroke_color_selector else AppColors.neutral_200)
            }
        }
        // Save is enabled only while at least one chip in the group is checked.
        activity.binding.btnSave.isEnabled = checkedChipIds.isNotEmpty()
        // The chip group's checkedChipIds decides the limit, while the checkedIds argument decides
        // each category's checked flag.
        for (category in activity.categoryTopics) {
            category.setChecked(checkedIds.contains(category.getId()))
        }
    }

    /**
     * Posts SessionRunnable case 3 with the session and the completer to session.o, then returns a
     * fixed string right away instead of waiting for the posted work.
     */
    override fun resolve(completer: androidx.concurrent.futures.b<Any?>): Any {
        val session = target as androidx.media3.session.d_2
        session.o.post(SessionRunnable(3, session, completer))
        return "onPlayRequested"
    }

    /**
     * Passes the tracks from the target's current track result to the listener given here.
     */
    override fun invoke(listener: Any?) {
        val state = target as PlayerState
        (listener as PlayerListener).onTracksChanged(state.playbackState.trackResult.tracks)
    }

    override fun then(task: PendingTask): Any? = FirebaseRemoteConfig.e(target as PendingTask, task)

    /**
     * Kinds 17 and 18 return the session call's own result. Any other kind returns an already
     * completed void future, and runs the target task with the player only when session.j() is
     * false.
     */
    override fun runSessionTask(session: androidx.media3.session.d_2, controller: ConnectedController, sequenceNumber: Int): Any? = when (kind) {
        17 -> {
            session.l(controller, target as ItemList)
        }
        18 -> {
            (session as LibrarySession).onLibraryCommand(controller, target as LibraryRequest)
        }
        else -> {
            val task = target as PlayerTask
            if (session.j()) {
                FutureUtil.immediateVoidFuture()
            } else {
                task.runWithPlayer(session.u, controller)
                androidx.media3.session.e_2.K1(session, controller, sequenceNumber, ResultSupplier(0))
                FutureUtil.immediateVoidFuture()
            }
        }
    }

    /**
     * Sends each SEI payload with its presentation time to the extractor's SEI outputs.
     */
    override fun consumeSei(presentationTimeUs: Long, data: ParsableData) {
        val extractor = target as FragmentedExtractor
        CaptionConsumer.consume(presentationTimeUs, data, extractor.seiOutputs)
    }

    override fun onClose() {
        val binding = target as ActivityPremiumPackageBinding
        // Focus is cleared from the search field before the app bar call that follows.
        binding.searchCollection.clearFocus()
        binding.appbar.d(false, true, true)
    }

    override fun onCompleted(response: ImageResponse?) {
        ProfilePictureView.a(target as ProfilePictureView, response)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Kind 6 logs the update and hands it to the history view model. Kind 22 launches on the
        // checkout view model's own dispatcher. Any other kind logs and stores the list on the
        // worker, storing an empty list when purchases is null.
        when (kind) {
            6 -> { val historyTransactionViewModel = target as HistoryTransactionViewModel
                Timber.Forest.a("onPurchasesUpdated:\n   billingResult: %s\n   purchases: %s", billingResult.toString(), purchases?.toString())
                historyTransactionViewModel.viewModelScope.launch(
                    block = PurchaseUpdateBlock(purchases, billingResult, historyTransactionViewModel, null) as suspend CoroutineScope.() -> Unit
                )
            }
            22 -> { val newCheckoutViewModel = target as NewCheckoutViewModel
                newCheckoutViewModel.viewModelScope.launch(
                    newCheckoutViewModel.dispatcher,
                    block = SuspendBlock(purchases, billingResult, newCheckoutViewModel, null, 14) as suspend CoroutineScope.() -> Unit
                )
            }
            else -> { val pendingPurchaseWorker = target as PendingPurchaseWorker
                Timber.Forest.a("onPurchasesUpdated From Worker:\n   billingResult: %s\n   purchases: %s", billingResult.toString(), purchases?.toString())
                pendingPurchaseWorker.pendingPurchases = purchases ?: emptyList()
            }
        }
    }

    override fun onSuccess(result: Any?) {
        (target as SuccessCallback).invoke(result)
    }

    /**
     * Returns the result of the target monitor's session check.
     */
    override fun run(): CheckResult = (target as SessionMonitor).checkSession()

    override fun onCompleted(result: LoginClient.Result) {
        LoginFragment.j(target as LoginFragment, result)
    }
}
