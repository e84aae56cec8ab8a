/*
 * invoke picks one of nine branches by caseState and casts the four untyped slots to the types
 * that branch needs. The cases 0 to 8 each have their own branch, and any other value falls into
 * the last branch. The creator must fill the slots in the order that case reads them, or a cast
 * throws ClassCastException. The branches launch coroutines, build objects, swap composer state
 * around a content call, restart an infinite transition child, or move a work item to the
 * foreground. Most return Unit or the built object, and the last branch returns null.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavigatorState
import androidx.navigation.fragment.FragmentNavigator
import androidx.work.impl.model.WorkSpec
import com.zallador.talsec.security.EventRecord
import com.zallador.talsec.security.InstalledAppScanner
import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogSectionType
import com.torberio.scoop.domain.model.collection.uimodel.type.CollectionFilterType
import com.torberio.scoop.presentation.reader.viewModel.AudioSummaryViewModel
import com.torberio.scoop.presentation.reader.viewModel.ReaderSmartPinViewModel
import java.util.LinkedHashSet
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Runs one of several lambda bodies, chosen by caseState, over the four captured slots.
class DispatchTask2(
    val caseState: Int,
    val slot1: Any?,
    val slot2: Any?,
    val slot3: Any?,
    val slot4: Any?
) : Function0<Any?> {

    /**
     * This constructor fixes caseState to 8 and stores scope in slot1 and viewModel in slot2, the
     * reverse of its parameter order. Case 8 reads them back in that same order.
     */
    constructor(
        viewModel: ReaderSmartPinViewModel,
        scope: CoroutineScope,
        syncRepository: SyncRepository,
        block: Function1<Any?, Any?>
    ) : this(8, scope, viewModel, syncRepository, block)

    override fun invoke(): Any? {
        when (caseState) {
            0 -> {
                val scope = slot1 as CoroutineScope
                val viewModel = slot2 as AudioSummaryViewModel
                val firstRepository = slot3 as SyncRepository
                val secondRepository = slot4 as SyncRepository
                // invoke returns right after launching, and the work runs later in the given
                // scope.
                scope.launch(block = CoroutineStateMachine(viewModel, firstRepository, secondRepository, null, 7))
                return Unit
            }
            1 -> return InstalledAppScanner.scanInstalled(
                slot1 as PackageManager,
                slot2 as InstalledAppScanner,
                slot3 as LinkedHashSet<EventRecord>,
                slot4 as LinkedHashSet<AppFinding>
            )
            2 -> {
                val nodeValue = slot1 as NodeValue
                val density = slot2 as Density
                val block = slot3 as Function1<Any?, Any?>
                val animationSpec = slot4 as AnimationSpec
                return ModifierNodeHolder(nodeValue, density, block, animationSpec)
            }
            3 -> return FragmentNavigator.j(
                slot1 as NavBackStackEntry,
                slot2 as NavigatorState,
                slot3 as FragmentNavigator,
                slot4 as Fragment
            )
            4 -> {
                val composer = slot1 as ComposerImpl
                val changes = slot2 as ChangeBuffer
                val reader = slot3 as TableReader
                val key = slot4 as ObserverKey
                // Swap in the given changes and reader, run the content, then restore the previous state.
                val state = composer.changeWriter
                // All the saved fields are restored in the outer finally even when invokeContent
                // throws, so the composer leaves this call in the state it entered.
                val previousState = state.changes
                val previousReader = composer.reader
                val previousCounts = composer.nodeCounts
                val previousUpdates = composer.providerUpdates
                state.changes = changes
                // nodeCounts and providerUpdates are cleared only for the duration of the content
                // call.
                composer.nodeCounts = null
                composer.providerUpdates = null
                try {
                    composer.reader = reader
                    // startPending is saved and restored in the inner try, so it is reset before
                    // the outer finally restores the reader and the other fields.
                    val previousStart = state.startPending
                    try {
                        state.startPending = false
                        composer.invokeContent(key.content, key.locals, key.parameter)
                    } finally {
                        state.startPending = previousStart
                    }
                } finally {
                    composer.reader = previousReader
                    composer.nodeCounts = previousCounts
                    composer.providerUpdates = previousUpdates
                    state.changes = previousState
                }
                return Unit
            }
            5 -> {
                val sectionType = slot1 as CatalogSectionType
                val filterType = slot2 as CollectionFilterType
                val args = slot3 as PagingArgs
                val callback = slot4 as Function1<Any?, Any?>
                // The PagingArgs pair is split into its first and second parts as separate
                // constructor arguments.
                return CatalogPagingSource(sectionType, filterType, args.first, args.second, callback)
            }
            6 -> {
                val initial = slot1
                val transitionAnimation = slot2 as InfiniteTransition.TransitionAnimation
                val target = slot3
                val spec = slot4 as TransitionSpec
                // The animation is rebuilt only when the initial or target value changed. Calling
                // again with an equal pair leaves the running animation untouched.
                if (initial != transitionAnimation.initialValue || target != transitionAnimation.targetValue) {
                    transitionAnimation.initialValue = initial
                    transitionAnimation.targetValue = target
                    transitionAnimation.animation =
                        AnimatedValueState(spec, transitionAnimation.typeConverter, initial, target)
                    // This marks the parent transition for a refresh and schedules the child to
                    // restart on the next frame.
                    transitionAnimation.infiniteTransition.refreshChildNeeded = true
                    transitionAnimation.finished = false
                    transitionAnimation.startOnNextFrame = true
                }
                return Unit
            }
            7 -> {
                val dialog = slot1 as EdgeToEdgeDialog
                val dismissCallback = slot2 as Function0<Unit>
                val properties = slot3 as DialogProperties
                val layoutDirection = slot4 as LayoutDirection
                dialog.updateDialogProperties(dismissCallback, properties, layoutDirection)
                return Unit
            }
            8 -> {
                val viewModel = slot2 as ReaderSmartPinViewModel
                val scope = slot1 as CoroutineScope
                val repository = slot3 as SyncRepository
                val callback = slot4 as Function1<Any?, Any?>
                // The ui state is read once, when invoke runs, and that value is handed to the
                // launched coroutine.
                val value = viewModel.uiState.value
                scope.launch(block = MultiSuspendLambda(repository, viewModel, value, callback, null, 18))
                return Unit
            }
            else -> {
                val workManager = slot1 as WorkForegroundUpdater
                val id = slot2 as UUID
                val foregroundInfo = slot3 as ForegroundInfoHolder
                val context = slot4 as Context
                val flags = WorkForegroundUpdater.flags
                val workSpecId = id.toString()
                val workSpec: WorkSpec? = workManager.workSpecDao.getWorkSpec(workSpecId)
                // The work only goes ahead for an existing, unfinished work spec. A missing or
                // finished one raises an illegal-state error.
                if (workSpec != null && !workSpec.state.isFinished) {
                    val processor = workManager.processor as Processor
                    // Under the processor lock, the worker moves from the enqueued map to the
                    // foreground map.
                    synchronized(processor.lock) {
                        Logger2.get().e(Processor.TAG, "Moving WorkSpec ($workSpecId) to the foreground")
                        val worker = processor.enqueuedWorkers.remove(workSpecId) as BackgroundWorkerManager?
                        if (worker != null) {
                            // A wake lock is created and acquired only when the processor holds
                            // none yet.
                            if (processor.wakeLock == null) {
                                val wakeLock = WakeLocks.newWakeLock(processor.appContext, "ProcessorForegroundLck")
                                processor.wakeLock = wakeLock
                                wakeLock.acquire()
                            }
                            processor.foregroundWorkers.put(workSpecId, worker)
                            val intent: Intent = WorkForegroundIntents.createStartForegroundIntent(
                                processor.appContext,
                                generationalId(worker.workSpec),
                                foregroundInfo
                            )
                            ContextColorResolver.startForegroundService(processor.appContext, intent)
                        }
                    }
                    // The notify intent is sent whether or not a matching worker was found in the
                    // enqueued map.
                    context.startService(
                        WorkForegroundIntents.createNotifyIntent(
                            context,
                            generationalId(workSpec),
                            foregroundInfo
                        )
                    )
                } else {
                    XChaCha20Poly1305KeyManager.throwIllegalState(
                        "Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result."
                    )
                }
                // null is returned on every path that does not throw.
                return null
            }
        }
    }
}
