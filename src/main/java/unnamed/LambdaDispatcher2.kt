/*
 * Packs many unrelated one-argument lambdas into a single class. kind picks a branch, arg0 and
 * arg1 hold what that branch captured, and target is the value passed at call time. The branches
 * place Compose placeables, forward to Transformations helpers, register effects and return a
 * disposable object, forward list-item clicks to holder callbacks, write work rows through a
 * DbConnection, and bind a composition to a lifecycle. Kind 6 builds a kind-10 instance, so the
 * argument order of those two must stay in step. Each branch casts its captured values, so pairing
 * a kind with args of the wrong types throws ClassCastException.
 */
package unnamed

import android.os.Looper
import android.view.View
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.impl.model.WorkName
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.model.WorkTag
import com.torberio.scoop.databinding.ActivityUserIdentityBinding
import com.torberio.scoop.databinding.DialogTimePickerBinding
import com.torberio.scoop.domain.model.discovery.DiscoverItem
import com.torberio.scoop.presentation.login.identity.UserIdentityActivity
import com.torberio.scoop.presentation.uikit.bottomsheet.TimePickerBottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Function object whose behaviour is selected by [kind]; [arg0] and [arg1] are the
 * values captured for that kind and the invoke argument is the lambda's parameter.
 */
class LambdaDispatcher2(
    @JvmField val kind: Int,
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?
) : Function1<Any?, Any?> {

    /**
     * The result is Unit for side-effect branches, a disposable-style object for 5 to 9 and 18,
     * the changed-row value for 22, and the delegated call's return value for 1 to 4.
     */
    override fun invoke(target: Any?): Any? {
        return when (kind) {
            // Either list may be null and is then skipped; floating entries are placed after the
            // fixed ones.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val placeables = arg0 as List<Pair<Placeable, IntOffset>>?

                @Suppress("UNCHECKED_CAST")
                val floatingPlaceables = arg1 as List<Pair<Placeable, (() -> IntOffset)?>>?

                val placementScope = target as Placeable.PlacementScope

                placeables?.forEach {
                    with(placementScope) { it.first.place(it.second) }
                }

                floatingPlaceables?.forEach {
                    // A floating entry with no position provider lands at IntOffset.Zero. The
                    // provider is invoked during this placement pass, so it supplies the position
                    // current at that moment.
                    val position = it.second?.invoke() ?: IntOffset.Zero
                    with(placementScope) { it.first.place(position) }
                }

                Unit
            }

            // Forwards a clicked view to the dialog's save handler together with the captured
            // binding.
            1 -> {
                val dialog = arg0 as TimePickerBottomSheetDialog

                val binding = arg1 as DialogTimePickerBinding

                val view = target as View
                TimePickerBottomSheetDialog.handleSaveTargetAction(dialog, binding, view)
            }

            // Kinds 2 to 4 only unpack their captured values and pass them with target to
            // Transformations, returning that call's result unchanged.
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val mediatorLiveData = arg0 as MediatorLiveData<Any?>

                @Suppress("UNCHECKED_CAST")
                val observer = arg1 as (Any?) -> Any?

                Transformations.b(mediatorLiveData, observer, target)
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                val mediatorLiveData = arg0 as MediatorLiveData<Any?>

                val triggerHolder = arg1 as ValueHolder

                Transformations.d(mediatorLiveData, triggerHolder, target)
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val mediatorLiveData = arg0 as MediatorLiveData<Any?>

                val mapper = arg1 as ValueMapper

                Transformations.c(mediatorLiveData, mapper, target)
            }

            5 -> {
                val coroutineScope = arg0 as CoroutineScope

                val registry = arg1 as EffectRegistry

                // UNDISPATCHED runs RegistryEffectLambda on the calling thread until its first
                // suspension, before LaunchDisposable is returned.
                coroutineScope.launch(start = CoroutineStart.UNDISPATCHED, block = RegistryEffectLambda(registry, null))
                LaunchDisposable()
            }

            6 -> {
                val callbackTarget = arg0 as CallbackTarget

                val coroutineScope = arg1 as CoroutineScope

                // Captures the registering thread so the kind-10 wrapper can later check whether
                // it is called on that same thread.
                val currentThread = getCurrentThread()
                callbackTarget.register(CallbackWrapper(LambdaDispatcher2(10, currentThread, coroutineScope)))
                RegistryEffects.ThreadCallbackDisposable(callbackTarget)
            }

            7 -> {
                val registry = arg0 as EffectRegistry

                val listener = arg1 as RegistryListener

                // The listener is added here, and ListenerDisposable receives both the registry
                // and the listener.
                registry.listeners.add(listener)
                RegistryEffects.ListenerDisposable(registry, listener)
            }

            8 -> {
                val registry = arg0 as EffectRegistry

                val entry = arg1 as EffectRegistry.Entry

                // Unlike kinds 7 and 9, nothing is added to the registry here; only the disposable
                // is built.
                RegistryEffects.EntryDisposable(registry, entry)
            }

            9 -> {
                val registry = arg0 as EffectRegistry

                val callback = arg1 as EffectRegistry.Callback

                registry.callbacks.add(callback)
                RegistryEffects.CallbackDisposable(registry, callback)
            }

            10 -> {
                val ownerThread = arg0
                val coroutineScope = arg1 as CoroutineScope

                @Suppress("UNCHECKED_CAST")
                val callback = target as () -> Any?

                // Run directly on the captured thread, otherwise hand over to the scope
                if (ownerThread === getCurrentThread()) {
                    // On the same thread, the callback runs synchronously and its return value is
                    // discarded.
                    callback()
                } else {
                    // On another thread, the callback is wrapped as a kind-17
                    // SuspendLambdaDispatcher and launched on the captured scope, so it runs
                    // later.
                    coroutineScope.launch(block = SuspendLambdaDispatcher(17, callback, null))
                }
                Unit
            }

            11 -> {
                val lockedCache = arg0 as LockedHolder

                val key = arg1 as TypefaceKey

                val result = target as TypefaceHandle

                // The cacheability check and the put or remove happen under one lock. A
                // non-cacheable result evicts any earlier entry stored for the same key.
                synchronized(lockedCache.lock) {
                    if (result.isCacheable()) {
                        lockedCache.cache.put(key, result)
                    } else {
                        lockedCache.cache.remove(key)
                    }
                }
                Unit
            }

            12 -> {
                val velocityState = arg0 as AnimateToZeroState

                @Suppress("UNCHECKED_CAST")
                val onVelocityChange = arg1 as (Float) -> Unit

                // Velocity is read and then zeroed before the callback runs, so each pending
                // velocity is delivered once: with 12.5 stored, the callback gets 12.5, and an
                // immediate second call gets 0.0.
                val velocity = velocityState.velocity
                velocityState.velocity = 0.0f
                onVelocityChange(velocity)
                Unit
            }

            13 -> {
                val binding = arg0 as ActivityUserIdentityBinding

                val activity = arg1 as UserIdentityActivity

                // The button shows loading before the submit coroutine starts; ProfileSubmitLambda
                // runs in viewModelScope on the view model's launchContext.
                binding.btnSave.setLoading(true)
                val model = activity.viewModel
                model.viewModelScope.launch(model.launchContext, block = ProfileSubmitLambda(model, null))
                Unit
            }

            14 -> {
                val holder = arg0 as DiscoverPrimaryItemHolder

                val discoverItem = arg1 as DiscoverItem

                // onItemClick is optional; if it is unset, the click is ignored.
                holder.onItemClick?.invoke(discoverItem.name, discoverItem.slug)
                Unit
            }

            15 -> {
                val holder = arg0 as DiscoverSlugItemHolder

                val discoverItem = arg1 as DiscoverItem

                // Kinds 15 and 17 pass only the slug, while 14 and 16 also pass the name.
                holder.onItemClick?.invoke(discoverItem.slug)
                Unit
            }

            16 -> {
                val holder = arg0 as DiscoverIconItemHolder

                val discoverItem = arg1 as DiscoverItem

                // The third argument is true only when the image string has at least one
                // character.
                holder.onItemClick?.invoke(discoverItem.name, discoverItem.slug, discoverItem.image.length > 0)
                Unit
            }

            17 -> {
                val holder = arg0 as DiscoverVerticalItemHolder

                val discoverItem = arg1 as DiscoverItem

                holder.onItemClick?.invoke(discoverItem.slug)
                Unit
            }

            18 -> {
                val insetsController = arg0 as InsetsController

                val view = arg1 as View

                // attach runs at once; the returned disposable holds the same controller and view.
                insetsController.attach(view)
                InsetsControllerDisposable(insetsController, view)
            }

            19 -> {
                val dao = arg0 as WorkNameDaoImpl

                val workName = arg1 as WorkName

                val db = target as DbConnection

                // Kinds 19, 20 and 23 insert the captured entity through the DAO's insert adapter,
                // using the connection passed as target.
                dao.insertAdapter.insert(db, workName)
                Unit
            }

            20 -> {
                val dao = arg0 as WorkProgressDaoImpl

                val workProgress = arg1 as WorkProgress

                val db = target as DbConnection

                dao.insertAdapter.insert(db, workProgress)
                Unit
            }

            21 -> {
                val data = arg0 as Data

                val workId = arg1 as String

                val db = target as DbConnection

                // Data is stored as its serialized byte form; the finally block closes the
                // statement even if binding or stepping throws.
                val statement = db.prepare("UPDATE workspec SET output=? WHERE id=?")
                try {
                    statement.bindBlob(1, Data.toByteArrayInternalV1(data))
                    statement.bindText(2, workId)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            22 -> {
                val state = arg0 as WorkState

                val workId = arg1 as String

                val db = target as DbConnection

                val statement = db.prepare("UPDATE workspec SET state=? WHERE id=?")
                // getTotalChangedRows is called after step and before close, and its value becomes
                // this kind's result.
                val totalChangedRows = try {
                    // The state is stored as its integer code from WorkStateConverters.
                    statement.bindLong(1, WorkStateConverters.stateToInt(state).toLong())
                    statement.bindText(2, workId)
                    statement.step()
                    getTotalChangedRows(db)
                } finally {
                    statement.close()
                }
                totalChangedRows
            }

            23 -> {
                val dao = arg0 as WorkTagDaoImpl

                val workTag = arg1 as WorkTag

                val db = target as DbConnection

                // Same insert pattern as kinds 19 and 20, here for a WorkTag.
                dao.insertAdapter.insert(db, workTag)
                Unit
            }

            else -> {
                // Every kind not matched above, including negative values, takes this branch.
                val composition = arg0 as LifecycleBoundComposition

                @Suppress("UNCHECKED_CAST")
                val content = arg1 as (Any?, Any?) -> Any?

                val owners = target as ViewOwners

                // A disposed composition ignores new content entirely.
                if (!composition.disposed) {
                    val owner = owners.lifecycleOwner
                    val view = owners.view
                    val lifecycle = owner.lifecycle
                    // lastContent is updated on every call while the composition is not disposed,
                    // before either branch below runs.
                    composition.lastContent = content
                    if (composition.addedToLifecycle == null) {
                        // The observer is registered on the view's own thread
                        if (Looper.myLooper() != view.handler.looper) {
                            // Off the view's looper, a kind-11 RunnableDispatcher carrying the
                            // composition and lifecycle is posted to the view instead of
                            // registering here.
                            view.post(RunnableDispatcher(11, composition, lifecycle))
                        } else {
                            // Setting addedToLifecycle marks registration as done, so later calls
                            // skip to the content branch.
                            composition.addedToLifecycle = lifecycle
                            lifecycle.addObserver(composition)
                        }
                    } else if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        // Content reaches the inner composition only after registration and while
                        // the lifecycle is at least CREATED; otherwise the call only records
                        // lastContent.
                        composition.innerComposition.setContent(
                            composableLambdaInstance(
                                -1723985096,
                                true,
                                ContentLambdaDispatcher(composition, owners, content, 3)
                            )
                        )
                    }
                }
                Unit
            }
        }
    }
}
