/*
 * A zero-argument function that runs one of many unrelated actions, chosen by selector, on arg1
 * and arg2. Each branch casts both arguments to the types it expects, so a caller must pair each
 * selector with matching arguments or invoke fails with a ClassCastException. Some branches return
 * a built value or a call's result. The rest end in Unit, either by their own return or through
 * the return after the when. The secondary constructor fixes selector 0x1a (26) for opening links,
 * and any selector above 28 reaches the observer-removal branch.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import androidx.compose.ui.platform.AbstractComposeView
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.paging.LoadStates
import androidx.paging.PagingData
import com.android.billingclient.api.BillingClient
import com.torberio.scoop.data.utils.workManager.PendingPurchaseWorker
import com.torberio.scoop.data.utils.workManager.SyncAnyPurchaseWorker
import com.torberio.scoop.domain.model.auth.LoginUser
import com.torberio.scoop.domain.model.collection.user.UserCollectionUiModel
import com.torberio.scoop.domain.model.filter.SearchFilterParam
import com.torberio.scoop.domain.model.smartpin.OnsiteCatalogModel
import com.torberio.scoop.presentation.library.mycollection.main.MyCollectionFragment
import com.torberio.scoop.presentation.library.mycollection.viewmodel.UserCollectionViewModel
import com.torberio.scoop.presentation.login.viewModel.LoginViewModel
import com.torberio.scoop.presentation.profile.requestcontent.RequestContentActivity
import com.torberio.scoop.presentation.profile.requestcontent.RequestContentDialogFragment
import com.torberio.scoop.presentation.profile.requestcontent.RequestContentViewModel
import com.torberio.scoop.presentation.uikit.extension.contactSupportViaWhatsApp
import com.torberio.scoop.presentation.uikit.extension.setVisible
import com.torberio.scoop.presentation.uikit.extension.showCustomToast
import kotlinx.coroutines.launch

/**
 * selector picks the branch in invoke; arg1 and arg2 carry that branch's inputs, with no shared
 * meaning across branches.
 */
class SwitchingLambda(
    val selector: Int,
    val arg1: Any?,
    val arg2: Any?
) : () -> Any? {
    /**
     * Builds the link-opening action: selector 0x1a is 26, so invoke opens b1's URL through c1.
     */
    constructor(placeholder: LinkScope, b1: AnnotatedText.SpanEntry, c1: UriOpener) : this(0x1a, b1, c1)

    /**
     * Runs only the branch for selector; nothing is kept between calls, so the same instance can
     * be invoked repeatedly with the same effect.
     */
    override fun invoke(): Any? {
        when (selector) {
            0 -> { // 0
                // Reports holder's current value, cast to EventArgs, to the owner's listener
                // together with the owner itself.
                val owner = arg1 as ElementOwner
                val holder = arg2 as ValueHolder3
                owner.listener.onChanged(owner, holder.value as EventArgs)
                return Unit
            }
            1 -> { // 1
                val self = arg1 as ElementDescriptor
                val json = arg2 as JsonFormat
                // Builds an index from every JSON name (aliases and element names) to its element
                // position; a LinkedHashMap keeps insertion order.
                val result = LinkedHashMap<String, Int>()
                // Lowercasing applies only when the configuration allows case-insensitive enums
                // and this descriptor is an enum; e.g. element 0 named "Red" is then indexed as
                // "red" -> 0.
                val discriminative = json.configuration.caseInsensitiveEnums && self.kind == EnumKind
                val strategy = JsonNameIndex.namingStrategy(self, json)
                val elementsCount = self.elementCount()
                for (i in 0 until elementsCount) {
                    val annotations = self.elementAnnotations(i)
                    val annList = mutableListOf<JsonNamesAnnotation>()
                    for (ann in annotations) {
                        if (ann is JsonNamesAnnotation) {
                            annList.add(ann)
                        }
                    }
                    // Aliases are used only when exactly one JsonNamesAnnotation is present; zero
                    // or several give null and no aliases are added for that element.
                    val aliasAnnotation = annList.singleOrNull()
                    if (aliasAnnotation != null) {
                        val alternativeNames = aliasAnnotation.names()
                        if (alternativeNames != null) {
                            for (name in alternativeNames) {
                                JsonNameIndex.putName(
                                    result,
                                    self,
                                    if (discriminative) name.lowercase() else name,
                                    i
                                )
                            }
                        }
                    }
                    // Element names themselves are indexed lowercased when enums are matched
                    // case-insensitively, else under the naming strategy when one is set.
                    val name = if (discriminative) self.elementName(i).lowercase() else strategy?.serialNameForJson(self, i, self.elementName(i))
                    // name is null when neither lowercasing nor a naming strategy applies, so that
                    // element's own name is not added here.
                    if (name != null) {
                        JsonNameIndex.putName(result, self, name, i)
                    }
                }
                // When nothing was indexed, the shared emptyMap is returned instead of the empty
                // LinkedHashMap.
                return result.let { if (it.isEmpty()) emptyMap<String, Int>() else it }
            }
            2 -> { // 2
                val node = arg1 as UiNode
                val holder = arg2 as ValueHolder3
                // Walks the modifier chain for nodes whose kind set has bit 0x8, applying each
                // configuration node's properties into holder.
                val chain = node.nodeChain
                val nodeChainMask = 0x8
                // The aggregate mask covers all nodes in the chain, so a zero result skips the
                // walk entirely.
                if (chain.aggregateChildKindSet and nodeChainMask != 0) {
                    var head: ModifierNode? = chain.head
                    while (head != null) {
                        if (head.kindSet and nodeChainMask != 0) {
                            var current: ModifierNode? = head
                            var stack: MutableNodeVector? = null
                            while (current != null) {
                                // Configuration nodes write into holder; delegating nodes are
                                // opened so their matching delegates are visited too.
                                if (current is ConfigurationNode) {
                                    // A clearing node puts a fresh TranslationProperties into
                                    // holder and replaces any earlier value.
                                    if (current.isClearingSemantics()) {
                                        val properties = TranslationProperties()
                                        holder.value = properties
                                        properties.isClearing = true
                                    }
                                    // The cast needs holder.value to already be
                                    // TranslationProperties, either set before invoke or by a
                                    // clearing node just above.
                                    if (current.isMergingSemantics()) {
                                        (holder.value as TranslationProperties).isMerging = true
                                    }
                                    current.applyTo(holder.value as PropertyReceiver)
                                } else if (current.kindSet and nodeChainMask != 0 && current is DelegatingModifierNode) {
                                    var delegate: ModifierNode? = current.delegate
                                    // The first matching delegate becomes current directly; from
                                    // the second on, current and each further delegate go onto the
                                    // stack. E.g. three matching delegates: the first, then the
                                    // second and third, are all stacked.
                                    var count = 0
                                    while (delegate != null) {
                                        if (delegate.kindSet and nodeChainMask != 0) {
                                            count++
                                            if (count == 1) {
                                                current = delegate
                                            } else {
                                                // The stack is created only when a second matching
                                                // delegate appears, starting with room for 16 nodes.
                                                if (stack == null) stack = MutableNodeVector(arrayOfNulls<ModifierNode>(16), 0)
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.next
                                    }
                                    // With exactly one matching delegate, the loop continues on it
                                    // without touching the stack.
                                    if (count == 1) continue
                                }
                                // Takes the next pending node; the inner loop ends once this
                                // yields null.
                                current = NodeTraversal.pop(stack)
                            }
                        }
                        // Moves on to the next node in the chain after the current subtree is
                        // done.
                        head = head.child
                    }
                }
                return Unit
            }
            3 -> { // 3
                val holder = arg1 as DerivedStateHolder
                val stopper = arg2 as ScrollStopper
                val value = holder.value as DerivedValue
                // The key pairs the stopper's current config state value with the derived value,
                // and both go into the result.
                val key = MeasureKey(stopper.config.state.value as MeasureInput, value)
                return ScrollStopResult(stopper, value, key)
            }
            4 -> { // 4
                val extras = arg1 as ExtrasHolder2
                val scope = arg2 as Scope
                return Wrapper(extras, emptyMap(), scope)
            }
            5 -> { // 5
                val viewModel = arg1 as LoginViewModel
                val user = arg2 as LoginUser
                // Publishes whether this user is logging in for the first time, then ends the
                // loading state.
                viewModel.firstLogin.postValue(user.isFirstLogin())
                viewModel.loading.postValue(false)
                return Unit
            }
            6 -> { // 6
                val event = arg1 as Event
                val holder = arg2 as DerivedStateHolder
                // Holder stores a function; the event is passed to it and its result returned.
                return (holder.value as (Event) -> Any?).invoke(event)
            }
            7 -> { // 7
                val fragment = arg1 as MyCollectionFragment
                val collection = arg2 as UserCollectionUiModel
                // The loading view shows at once; the deletion runs in viewModelScope on the
                // model's dispatcher.
                fragment.binding.loadingView.setVisible()
                val model: UserCollectionViewModel = fragment.viewModel
                val collectionId = collection.collectionId
                model.viewModelScope.launch(model.dispatcher) {
                    model.deleteCollection(collectionId)
                }
                // launch returns without waiting, so this event is tracked before the deletion has
                // finished, and whether or not it succeeds.
                Analytics.delegate.track(
                    "delete_folder_collection",
                    hashMapOf(
                        "collection_id" to collection.collectionId,
                        "collection_name" to collection.collectionName,
                    ),
                    true,
                    true
                )
                return Unit
            }
            8 -> { // 8
                val entry = arg2 as NavBackStackEntry
                return NavController.NavControllerNavigatorState.a(arg1 as NavController.NavControllerNavigatorState, entry)
            }
            9 -> { // 9
                val value = arg1 as TaskScheduler
                val block = arg2 as Function0<*>
                // The block runs only if the flag reads false at this moment; a later flag change
                // does not affect this call.
                if (!value.flag.get()) {
                    block()
                }
                return Unit
            }
            10 -> { // 10
                val name = arg1 as String
                val block = arg2 as SerializerBuilder
                // Builds an object-kind descriptor with no type-parameter descriptors, passing
                // block to the builder through BuilderLambda with selector 0x2.
                return DescriptorBuilders.buildSerialDescriptor(
                    name,
                    ObjectKind,
                    emptyArray<ElementDescriptor>(),
                    BuilderLambda(block, 0x2)
                )
            }
            11 -> { // 11
                return PagingData.Companion.a(arg1 as LoadStates, arg2 as LoadStates)
            }
            12 -> { // 12
                val context = arg1 as Context
                val worker = arg2 as PendingPurchaseWorker
                // Creates a billing client that reports purchases to the worker's
                // purchasesListener, with parameters built with enabled set, and returns the built
                // client.
                val builder = BillingClient.newBuilder(context)
                builder.c = worker.purchasesListener
                val paramsBuilder = BuilderFactory2.newBuilder()
                paramsBuilder.enabled = true
                builder.a = paramsBuilder.build()
                return builder.a()
            }
            13 -> { // 13
                val context = arg1 as Context
                val dataStore = arg2 as PreferenceDataStoreSingletonDelegate
                return PreferenceDataStoreSingletonDelegate.a(context, dataStore)
            }
            14 -> { // 14
                val fragment = arg1 as Fragment
                val controller = arg2 as CollectionItemController
                // Opens a WhatsApp support chat with the item view model's contact number; the
                // branch then falls through to return Unit.
                fragment.requireContext().contactSupportViaWhatsApp(controller.itemViewModel.support.contactNumber())
            }
            15 -> { // 15
                val table = arg1 as ArrayMapTable<*, *>
                val handler = arg2 as ComposeEventHandler
                // elements and metadata are parallel: each Long in metadata packs the bytes for
                // eight consecutive slots of elements.
                val elements = table.elements
                val metadata = table.metadata
                // Only metadata[0] up to metadata[size - 2] are scanned, so a metadata array
                // shorter than 2 visits nothing.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    // Walks the packed metadata groups and visits every occupied slot.
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // A group is scanned unless this mask test matches all eight of its bytes.
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // count is 8 for every group before lastIndex and 7 for the group at
                            // lastIndex; e.g. with lastIndex 2, i = 0 gives 8 and i = 2 gives 7.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // A byte below 128 marks an occupied slot; its element sits at
                                // group index times 8 plus j, e.g. i = 1, j = 3 gives 11.
                                if ((slot and 0xffL) < 128L) {
                                    val element = elements[(i shl 3) + j]
                                    (handler as ComposeEventHandlerImpl).handle(element)
                                }
                                slot = slot shr 8
                            }
                            // A group shorter than 8 is the last one, so the walk stops after it.
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
            }
            16 -> { // 16
                val activity = arg1 as RequestContentActivity
                val fragment = arg2 as RequestContentDialogFragment
                // Shows the success toast, refreshes the request count in viewModelScope, then
                // dismisses the dialog without waiting for the refresh.
                activity.showCustomToast(
                    activity.getString(Strings.request_success)
                )
                val viewModel = activity.viewModelLazy.value as RequestContentViewModel
                viewModel.viewModelScope.launch {
                    viewModel.getRequestCount()
                }
                fragment.dismiss()
            }
            17 -> { // 17
                val name = arg1 as String
                val block = arg2 as SealedSerializerInfo
                // Builds a string-kind descriptor with no type-parameter descriptors, passing
                // block through SerialDescriptorBuilder with selector 0x0.
                return DescriptorBuilders.buildSerialDescriptor(
                    name,
                    StringKind,
                    emptyArray<ElementDescriptor>(),
                    SerialDescriptorBuilder(block, 0x0)
                )
            }
            18 -> { // 18
                val provider = arg1 as SearchResultHolder
                val param = arg2 as SearchFilterParam
                // The paging source gets the provider's repository, the filter, and a
                // SwitchedLambda with selector 0xb built from the same provider and param.
                return SearchResultPagingSource(provider.repository, param, SwitchedLambda(0xb, provider, param))
            }
            19 -> { // 19
                val listener = arg1 as NetworkConstraintListener
                val connectivityManager = arg2 as ConnectivityManager
                // The lock keeps the registry update and the unregister step together, so listener
                // removals on different threads are applied one at a time.
                synchronized(SharedNetworkCallback.lock) {
                    val registry = SharedNetworkCallback.registry
                    registry.remove(listener)
                    // Only removing the last listener unregisters the shared callback and resets
                    // its network, capabilities and online state.
                    if (registry.isEmpty()) {
                        Logger2.get().debug(
                            ConstraintControllers.TAG,
                            "NetworkRequestConstraintController unregister shared callback"
                        )
                        connectivityManager.unregisterNetworkCallback(SharedNetworkCallback)
                        SharedNetworkCallback.network = null
                        SharedNetworkCallback.capabilities = null
                        SharedNetworkCallback.isOnline = false
                    }
                }
            }
            20 -> { // 20
                (arg1 as Function1<OnsiteCatalogModel.Category, Unit>).invoke(arg2 as OnsiteCatalogModel.Category)
            }
            21 -> { // 21
                val func = arg1 as Function1<List<OnsiteCatalogModel.Category>, Unit>
                val catalog = arg2 as OnsiteCatalogModel?
                func.invoke(catalog?.categories ?: emptyList())
            }
            22 -> { // 22
                val activity = arg1 as Activity
                val holder = arg2 as DerivedStateHolder
                // The dark phase uses dark edge-to-edge styling and the light phase light styling;
                // any other phase changes nothing.
                when ((holder.value as ThemeUiState).phase) {
                    is DarkPhase -> activity.setDarkEdgeToEdge()
                    is LightPhase -> activity.setLightEdgeToEdge()
                }
                return Unit
            }
            23 -> { // 23
                val item = arg1 as AutoDismissState
                val scope = arg2 as CollectionsHolder
                // Nothing happens when item is already the current entry.
                if (item != scope.current) {
                    // Identity comparison keeps only this exact item and removes every other
                    // entry, even equal ones.
                    scope.items.removeAll { it !== item }
                    val callback = scope.dismissCallback
                    if (callback != null) {
                        val registration = callback as DismissCallbackImpl
                        // The registry, if set, is told of the dismissal with a null argument.
                        registration.registry?.onDismiss(registration, null)
                    }
                }
            }
            24 -> { // 24
                (arg1 as Function1<StoreRecommendationSection, Unit>).invoke(arg2 as StoreRecommendationSection)
            }
            25 -> { // 25
                val context = arg1 as Context
                val worker = arg2 as SyncAnyPurchaseWorker
                val builder = BillingClient.newBuilder(context)
                builder.c = worker.retryCallback
                val paramsBuilder = BuilderFactory2.newBuilder()
                paramsBuilder.enabled = true
                builder.a = paramsBuilder.build()
                return builder.a()
            }
            26 -> { // 26
                val ann = arg1 as AnnotatedText.SpanEntry
                val opener = arg2 as UriOpener
                // Only URL links are opened; any other link type is ignored.
                when (val link = ann.item as AnnotatedLink) {
                    is AnnotatedLink.Url -> {
                        try {
                            val href = link.url
                            val androidOpener = opener as AndroidUriOpener
                            try {
                                // The URL is opened with an ACTION_VIEW intent; a missing handler
                                // activity becomes an IllegalArgumentException, which the outer
                                // catch drops, so a failed open produces no error.
                                androidOpener.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(href)))
                            } catch (ex: ActivityNotFoundException) {
                                throw IllegalArgumentException("Can't open $href.", ex)
                            }
                        } catch (ex: IllegalArgumentException) {
                        }
                    }
                    else -> {}
                }
            }
            27 -> { // 27
                // Detaches the attach-state listener from the view and returns that call's result.
                return (arg1 as AbstractComposeView).removeOnAttachStateChangeListener(
                    arg2 as ComposeViewAttachListener
                )
            }
            28 -> { // 28
                // Removes the observer from the lifecycle and returns that call's result.
                return (arg1 as Lifecycle).removeObserver(arg2 as ViewLifecycleObserver)
            }
            else -> {
                val owner = arg1 as ObserverOwner
                val observer = arg2 as RegisteredObserver
                // Every selector other than 0 to 28 ends here, removing the observer from the
                // owner's observer collection.
                owner.observers.remove(observer)
                return Unit
            }
        }
        // Branches that do not return a value themselves end here with Unit.
        return Unit
    }
}
