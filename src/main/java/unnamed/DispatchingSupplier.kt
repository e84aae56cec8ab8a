/*
 * Builds or runs one of many small deferred actions, chosen by `kind`, on the object held in
 * `target`. Calling the instance as a function runs the branch for its `kind`. That branch casts
 * `target` to the type it needs, so a mismatched pair throws ClassCastException. Branches that
 * only cause side effects return Unit, and the others return the object they create or look up.
 * Kinds 0 to 28 each have their own branch, and any other value goes to the final branch, which
 * expects a String.
 */
package unnamed

import android.database.sqlite.SQLiteOpenHelper
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.platform.LifecycleRetainedValuesStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.internal.NavDestinationImpl
import androidx.paging.LegacyPagingSource
import androidx.paging.LivePagedList
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.torberio.scoop.databinding.ActivityForgotPasswordBinding
import com.torberio.scoop.databinding.ActivityMainBinding
import com.torberio.scoop.presentation.auth.forgotpassword.ForgotPasswordActivity
import com.torberio.scoop.presentation.library.mycollection.createupdate.InputCollectionNameBottomSheetDialog
import com.torberio.scoop.presentation.library.mycollection.main.MyCollectionFragment
import com.torberio.scoop.presentation.main.MainActivity
import com.torberio.scoop.presentation.profile.historyTransaction.HistoryTransactionViewModel
import com.torberio.scoop.presentation.reader.fragment.highlightAndNote.HighlightAndNoteDialogFragment
import com.torberio.scoop.presentation.uikit.bottomsheet.InformationVerticalBottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import java.io.File
import java.io.IOException

/** Runs one of several small deferred actions, chosen by [kind], on [target]. */
class DispatchingSupplier(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : () -> Any? {

    /**
     * Stores the descriptor as `target` with kind 15, so invoking it returns the array of element
     * names.
     */
    constructor(descriptor: ElementDescriptor, source: DescriptorSource) : this(descriptor, 15)

    override fun invoke(): Any? {
        // Each branch reads `target` only when it runs, so whatever the object holds at that
        // moment is what gets used.
        return when (kind) {
            0 -> SourceReference(target as SourceOwner, 1)
            1 -> (target as DispatcherProvider).dispatcher().combine(ContextElements.DEFAULT)
            2 -> {
                val file = target as File
                // The removal runs under the registry's shared lock, so it cannot interleave with
                // other code that holds that lock. It is keyed by absolute path, so the same file
                // reached through a different relative path still matches.
                synchronized(ActiveFileRegistry.lock) {
                    ActiveFileRegistry.activePaths.remove(file.absolutePath)
                }
                Unit
            }
            3 -> {
                (target as InvalidatableNode).invalidate()
                Unit
            }
            4 -> ActivityForgotPasswordBinding.inflate((target as ForgotPasswordActivity).layoutInflater)
            5 -> {
                val helper = target as FrameworkSQLiteOpenHelper
                val name = helper.name
                val openHelper: SQLiteOpenHelper
                // The no-backup directory is used only when the database has a name. A null name
                // is passed on unchanged, which SQLiteOpenHelper treats as an in-memory database.
                if (name != null && helper.useNoBackupDirectory) {
                    val file = File(StorageCompat.getNoBackupFilesDir(helper.context), name)
                    openHelper = FrameworkSQLiteOpenHelper.OpenHelper(
                        helper.context,
                        file.absolutePath,
                        FrameworkSQLiteOpenHelper.DBRefHolder(null),
                        helper.callback,
                        helper.allowDataLossOnRecovery
                    )
                } else {
                    openHelper = FrameworkSQLiteOpenHelper.OpenHelper(
                        helper.context,
                        helper.name,
                        FrameworkSQLiteOpenHelper.DBRefHolder(null),
                        helper.callback,
                        helper.allowDataLossOnRecovery
                    )
                }
                // The write-ahead-logging setting is copied from the wrapper onto the new helper
                // before the helper is returned.
                openHelper.setWriteAheadLoggingEnabled(helper.writeAheadLoggingEnabled)
                openHelper
            }
            6 -> ValueHolder((target as ValueSource).value)
            7 -> HighlightAndNoteDialogFragment.createLazyValue(target as HighlightAndNoteDialogFragment)
            8 -> {
                val model = target as HistoryTransactionViewModel
                BillingClient.newBuilder(model.context)
                    .setListener(model.purchasesUpdatedListener)
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                    .build()
            }
            9 -> {
                val connection = target as Http2Session
                try {
                    // If writing the ping fails, the connection is closed with PROTOCOL_ERROR for
                    // both codes and the IOException as the cause. The branch returns Unit in
                    // either case.
                    connection.writer.ping(2, 0, false)
                } catch (e: IOException) {
                    val errorCode = Http2ErrorCode.PROTOCOL_ERROR
                    connection.close(errorCode, errorCode, e)
                }
                Unit
            }
            10 -> {
                val config = target as ImageCacheConfig
                // The same WeakReferenceCache instance is given to both the strong cache and the
                // two-level cache. The strong level's byte limit is taken from the builder's
                // factory.
                val builder = MemoryCacheBuilder().maxSizePercent(config.context)
                val weakCache = WeakReferenceCache()
                val factory = builder.maxSizeBytesFactory
                if (factory != null) {
                    val maxSize = (factory.invoke() as Number).toLong()
                    TwoLevelMemoryCache(StrongReferenceCache(maxSize, weakCache), weakCache)
                } else {
                    // Throws IllegalStateException when the builder has no size factory.
                    error("maxSizeBytesFactory == null")
                }
            }
            11 -> getDurationScale((target as CoroutineScope).coroutineContext)
            12 -> InformationVerticalBottomSheetDialog.createLazyValue(target as InformationVerticalBottomSheetDialog)
            13 -> InputCollectionNameBottomSheetDialog.createLazyValue(target as InputCollectionNameBottomSheetDialog)
            14 -> {
                val holder = target as InputMethodManagerHolder
                // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
                holder.view.context.getSystemService("input_method") as InputMethodManager
            }
            15 -> {
                val descriptor = target as ElementDescriptor
                // The array's length is `elementCount()`, and entry i is `elementName(i)`. For
                // example, a count of 3 gives names for indices 0, 1 and 2.
                Array(descriptor.elementCount()) { descriptor.elementName(it) }
            }
            16 -> StateOwner.createLazyValue(target as StateOwner)
            17 -> {
                val layoutState = (target as TreeNode).layoutState
                // Marks the children dirty on the measure pass, and also on the lookahead pass
                // when one exists.
                layoutState.measurePass.childrenDirty = true
                layoutState.lookaheadPass?.childrenDirty = true
                Unit
            }
            18 -> {
                val nodeState = target as SubcompositionHost.NodeState
                // The composition is deactivated only while `activeState` is false and a
                // composition exists. Otherwise nothing happens.
                if (!(nodeState.activeState.value as Boolean)) {
                    val composition = nodeState.composition
                    if (composition != null) {
                        (composition as CompositionHandle).deactivate()
                    }
                }
                Unit
            }
            19 -> ((target as ListState).resultState.value as ListResult).visibleInfo
            20 -> {
                (target as DrawHost).drawNode?.invalidateDraw()
                Unit
            }
            21 -> LegacyPagingSource.onInvalidated(target as LegacyPagingSource)
            22 -> {
                (target as LifecycleRetainedValuesStoreOwner.StoreHolder).owner.store.clear()
                Unit
            }
            23 -> LivePagedList.onInvalidated(target as LivePagedList)
            24 -> ActivityMainBinding.inflate((target as MainActivity).layoutInflater)
            25 -> {
                val manager = target as LocalUpdateManager
                // The flag is reset first, so a new invalidation raised while this runs can be
                // recorded again.
                manager.invalidated = false
                // Uses a set, so a consumer reached from several keys or nodes is updated only
                // once.
                val toUpdate = HashSet<CompatNode>()
                val removed = manager.removedNodes
                if (removed != null) {
                    val items = removed.content
                    val count = removed.size
                    for (i in 0 until count) {
                        val layoutNode = items[i] as TreeNode
                        // The key list is created on first use. Key i is read for node i, so the
                        // two lists are paired by index.
                        var keys = manager.removedKeys
                        if (keys == null) {
                            keys = NodeVector()
                            manager.removedKeys = keys
                        }
                        val key = keys.get(i) as LocalKey
                        val head = layoutNode.nodeChain.head
                        // Consumers are invalidated only from nodes whose chain head is still
                        // attached.
                        if (head.isAttached) {
                            LocalUpdateManager.invalidateConsumers(head, key, toUpdate)
                        }
                    }
                    // Both the node list and the key list are cleared after the pass, so the next
                    // run starts empty.
                    removed.clear()
                    manager.removedKeys?.clear()
                }
                val inserted = manager.insertedNodes
                if (inserted != null) {
                    val items = inserted.content
                    val count = inserted.size
                    for (i in 0 until count) {
                        val node = items[i] as CompatNode
                        var keys = manager.insertedKeys
                        if (keys == null) {
                            keys = NodeVector()
                            manager.insertedKeys = keys
                        }
                        val key = keys.get(i) as LocalKey
                        if (node.isAttached) {
                            LocalUpdateManager.invalidateConsumers(node, key, toUpdate)
                        }
                    }
                    inserted.clear()
                    manager.insertedKeys?.clear()
                }
                // Consumers are updated only after the removed and inserted passes are both done,
                // so each one sees the final state.
                for (node in toUpdate) {
                    node.updateConsumer()
                }
                Unit
            }
            26 -> {
                (target as DisposableHandle).dispose()
                Unit
            }
            27 -> {
                (target as MyCollectionFragment).viewModel.refresh()
                Unit
            }
            28 -> NavBackStackEntry.createLazyValue(target as NavBackStackEntry)
            else -> NavDestinationImpl.createLazyValue(target as String)
        }
    }
}
