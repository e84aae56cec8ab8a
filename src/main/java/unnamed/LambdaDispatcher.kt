/*
 * Bundles many unrelated one-argument callbacks into a single Function1. Each instance stores up
 * to three captured values and a case number. invoke casts those values and its argument p1 back
 * to the types that case expects, then runs the matching body. The cases cover view binding,
 * Compose drawing and placement, scroll and fling steps, audio controller setup, paging error
 * display, downloads, discovery navigation, drag and drop, focus search, accessibility dismissal
 * and lifecycle effects. No state is shared between cases, and the file-level suppression lets the
 * code compile against members the libraries do not expose publicly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.viewinterop.AndroidViewHolder
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleEffectKt
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator
import androidx.paging.LoadState
import com.torberio.scoop.databinding.ActivityAuthorDetailBinding
import com.torberio.scoop.databinding.ActivityHistoryTransactionBinding
import com.torberio.scoop.databinding.ItemDiscoverParentSectionBinding
import com.torberio.scoop.databinding.ViewInstagramStoryBinding
import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel
import com.torberio.scoop.domain.model.detail.AuthorVendorDetail
import com.torberio.scoop.domain.model.discovery.DiscoverSection
import com.torberio.scoop.domain.model.discovery.type.DiscoverSectionType
import com.torberio.scoop.domain.model.metaitem.EbookMetadata
import com.torberio.scoop.domain.utils.SecureEncryptor
import com.torberio.scoop.presentation.author.AuthorDetailActivity
import com.torberio.scoop.presentation.discovery.category.CategoryTopicActivity
import com.torberio.scoop.presentation.library.item.CollectionItemViewModel
import com.torberio.scoop.presentation.library.mycollection.createupdate.InputCollectionNameBottomSheetDialog
import com.torberio.scoop.presentation.profile.historyTransaction.HistoryTransactionActivity
import com.torberio.scoop.presentation.reader.service.AudioSummaryPlaybackService
import com.torberio.scoop.presentation.reader.viewModel.AudioSummaryViewModel
import com.torberio.scoop.presentation.share.ItemShareBottomSheet
import com.torberio.scoop.presentation.uikit.extension.Event
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.setVisible
import com.torberio.scoop.presentation.uikit.extension.showInformationDialog
import com.torberio.scoop.presentation.uikit.extension.showToastErrorMessage
import com.torberio.scoop.presentation.uikit.extension.startActivityAnotherModule
import com.liulishuo.filedownloader.FileDownloader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The three slots are untyped and read-only, and caseIndex alone picks the body. Any value outside
 * 0–28, not just 29, reaches the final else branch. If the values stored in the slots do not match
 * what the case casts them to, the failure shows up as a ClassCastException only when invoke runs,
 * not at construction.
 */
class LambdaDispatcher(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val caseIndex: Int
) : Function1<Any?, Any?> {

    /**
     * Fixes the case at 10. It stores scrollState, job and animationScope in that order.
     * animationTarget is accepted but not stored in any slot.
     */
    constructor(
        scrollState: ScrollState2,
        animationTarget: ScrollAnimationTarget,
        job: Job,
        animationScope: ScrollAnimationScope
    ) : this(scrollState, job, animationScope, 10)

    /**
     * Fixes the case at 8. It swaps the order so the callback lands in first and density in
     * second, which is how case 8 reads them.
     */
    constructor(
        density: DensityInfo,
        confirmValueChange: (Any?) -> Any?,
        animationSpec: AnimSpec
    ) : this(confirmValueChange, density, animationSpec, 8)

    /**
     * Fixes the case at 11. The two float holders and the scroll scope are stored in the order
     * case 11 casts them. callerScope is not kept.
     */
    constructor(
        lastValue: FloatHolder,
        scrollScope: ScrollByScope,
        velocity: FloatHolder,
        callerScope: AnimationCallerScope
    ) : this(lastValue, scrollScope, velocity, 11)

    /**
     * Fixes the case at 2. The view model goes into first and the context into third, matching the
     * casts in case 2.
     */
    constructor(
        context: Context,
        viewModel: AudioSummaryViewModel,
        playbackState: PlaybackUiState
    ) : this(viewModel, playbackState, context, 2)

    /**
     * Reorders its arguments so the function value always occupies first. Cases 28 and 29 read the
     * function from first and the remaining values from second and third.
     */
    constructor(
        second: Any?,
        third: Any?,
        first: (Any?) -> Any?,
        caseIndex: Int
    ) : this(first, second, third, caseIndex)

    /**
     * Most cases return Unit. Cases 2, 3, 8, 13 and 19 build and return a value, and the
     * delegating cases return whatever their target returns.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // The binding stored in the view's tag under binding_reference is handed to onBind
                // before any tree walk. If the tag is missing, the cast to ItemBinding fails here.
                val onBind = first as (ItemBinding) -> Any?
                val fragment = second as Fragment?
                val context = third as Context?
                val view = p1 as View
                onBind.invoke(view.getTag(R.id.binding_reference) as ItemBinding)
                val group = view as? ViewGroup
                if (group != null) {
                    // The child fragment manager of the fragment is preferred. If there is no
                    // fragment, it falls back to the context's support fragment manager when the
                    // context is a FragmentActivity. Otherwise the value is null and is passed on
                    // as null.
                    val fragmentManager =
                        fragment?.childFragmentManager ?: (context as? FragmentActivity)?.supportFragmentManager
                    // Only a ViewGroup is walked. A plain View gets the binding callback and
                    // nothing more.
                    walkViewTree(group, IndexedCallback(fragmentManager, 7))
                }
                Unit
            }
            1 -> {
                val viewFactoryHolder = first as AndroidViewHolder
                val layoutNode = second as UiLayoutNode
                val owner = third as AndroidViewHolder
                val drawScope = p1 as DrawingScope
                val canvas = drawScope.drawContext.canvas
                // Nothing is drawn while b is GONE. y is set before the draw and cleared after it.
                if (viewFactoryHolder.b.visibility != View.GONE) {
                    viewFactoryHolder.y = true
                    val composeView = layoutNode.owner as? AndroidComposeView
                    // If the layout node's owner is not an AndroidComposeView, the canvas is left
                    // untouched.
                    if (composeView != null) {
                        val nativeCanvas = canvas.nativeCanvas
                        // the getter is invoked although its result is not used
                        composeView.androidViewsHandler
                        owner.draw(nativeCanvas)
                    }
                    viewFactoryHolder.y = false
                }
                Unit
            }
            2 -> {
                val context = third as Context
                val viewModel = first as AudioSummaryViewModel
                val playbackState = second as PlaybackUiState
                val scope = p1 as LifecycleStartStopEffectScope
                // Builds the session token for AudioSummaryPlaybackService, then builds the
                // controller asynchronously with a listener tied to the view model.
                val sessionToken = PlaybackSessionToken(
                    context,
                    ComponentName(context, AudioSummaryPlaybackService::class.java)
                )
                val builder = PlaybackControllerBuilder(context, sessionToken)
                builder.listener = NullChecks.checkNotNull(AudioSummaryControllerListener(viewModel))
                val controllerFuture = builder.buildAsync()
                // The ready callback runs on a direct executor, so it executes on whichever thread
                // completes the future.
                controllerFuture.addListener(
                    ControllerReadyCallback(controllerFuture, viewModel, playbackState, 0),
                    ExecutorUtils.directExecutor()
                )
                // The pending future is returned inside the effect result together with the scope
                // and the view model.
                AudioSummaryEffects.StartStopResult(scope, viewModel, controllerFuture)
            }
            3 -> {
                val coroutineScope = first as CoroutineScope
                val viewModel = second as AudioSummaryViewModel
                val playbackState = third as PlaybackUiState
                val scope = p1 as LifecycleResumePauseEffectScope
                // The coroutine is started in the caller's scope, and its Job is returned with the
                // effect scope rather than being joined here.
                val job = coroutineScope.launch(block = SuspendedBlock(viewModel, playbackState, null, 8))
                AudioSummaryEffects.ResumePauseResult(scope, job)
            }
            4 -> {
                val activity = first as AuthorDetailActivity
                val binding = second as ActivityAuthorDetailBinding
                val loadState = third as LoadState.Error
                val (title, description) = p1 as Pair<String, String>
                // A null adapter and an adapter with zero items both count as empty. For example,
                // 0 items shows the empty-state texts and hides the refresh layout, while 5 items
                // keeps the list on screen and only toasts the error.
                if ((activity.mAdapterAuthorDetail?.itemCount).isNullOrZero()) {
                    binding.tvEmptyContent.text = title
                    binding.tvEmptyContentDesc.text = description
                    binding.llEmptyState.setVisible()
                    binding.layoutContentRefresh.setGone()
                } else {
                    activity.showToastErrorMessage(loadState.error)
                }
                Unit
            }
            5 -> {
                val activity = first as AuthorDetailActivity
                val title = second as String
                val vendorDetail = third as AuthorVendorDetail
                // The dialog body is the vendor's about text, and its title is the captured
                // string.
                activity.showInformationDialog(title, vendorDetail.about)
                Unit
            }
            6 -> {
                val strokeWidthFunction = first as BorderNode
                val roundRectParams = second as RoundedBounds
                val brush = third as DrawBrush
                val drawScope = p1 as DrawingScope
                // Negative stroke widths are clamped to 0. halfStroke is used to inset the outline
                // so the stroke stays inside the bounds.
                val strokeWidthPx = strokeWidthFunction.strokeWidth().coerceAtLeast(0f)
                val halfStroke = strokeWidthPx / 2.0f
                // The outline is drawn as a solid fill when the stroke would cover the shape. For
                // example, a stroke of 10 with a minimum dimension of 15 gives 20 > 15, so the
                // shape is filled.
                val isStrokeFillZero = 2.0f * strokeWidthPx > roundRectParams.minDimension
                val cornerRadius = roundRectParams.topLeftCornerRadius
                val left = roundRectParams.left
                val top = roundRectParams.top
                val stroke = StrokeStyle(strokeWidthPx)
                // Offsets and sizes are packed as two float bit patterns in one Long: x or width
                // in the high 32 bits, y or height in the low 32.
                if (isStrokeFillZero) {
                    val width = roundRectParams.width()
                    val height = roundRectParams.height()
                    drawScope.drawRoundRect(
                        brush,
                        PackedOffset((left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)),
                        PackedSize((width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)),
                        cornerRadius
                    )
                } else if (Float.fromBits((cornerRadius shr 32).toInt()) < halfStroke) {
                    val clipLeft = left + strokeWidthPx
                    val clipTop = top + strokeWidthPx
                    val clipRight = roundRectParams.right - strokeWidthPx
                    val clipBottom = roundRectParams.bottom - strokeWidthPx
                    // EXCLUDE removes the inner rectangle inset by the full stroke width. The
                    // filled round rect then only shows a band one stroke wide. For example,
                    // bounds 0..100 with stroke 4 clip out 4..96.
                    val clipOp = ClipOperation.EXCLUDE
                    val drawContext = drawScope.drawContext
                    val previousSize = drawContext.size
                    // The canvas is saved before clipping so the clip does not leak into later
                    // drawing.
                    drawContext.canvas.save()
                    try {
                        (drawContext.transform as CanvasTransform).clipRect(
                            clipLeft, clipTop, clipRight, clipBottom, clipOp
                        )
                        val width = roundRectParams.width()
                        val height = roundRectParams.height()
                        drawScope.drawRoundRect(
                            brush,
                            PackedOffset((left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)),
                            PackedSize((width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)),
                            cornerRadius
                        )
                    } finally {
                        // Runs in finally, so it follows the save even if clipping or drawing
                        // throws.
                        restoreDrawContext(drawContext, previousSize)
                    }
                } else {
                    // The stroke is centred on its path, so the rect is inset by half the stroke
                    // on each side. For example, bounds 0..100 × 0..50 with stroke 4 draw at (2,
                    // 2) with size 96 × 46, and the corner radius is shrunk by 2.
                    val width = roundRectParams.width() - strokeWidthPx
                    val height = roundRectParams.height() - strokeWidthPx
                    drawScope.drawRoundRect(
                        brush,
                        PackedOffset(
                            ((left + halfStroke).toRawBits().toLong() shl 32) or
                                    ((top + halfStroke).toRawBits().toLong() and 0xffffffffL)
                        ),
                        PackedSize((width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)),
                        BorderDrawing.shrink(cornerRadius, halfStroke),
                        style = stroke
                    )
                }
                Unit
            }
            7 -> {
                val strokeWidthFunction = first as BorderNode
                val rect = second as RectBounds
                val brush = third as DrawBrush
                val drawScope = p1 as DrawingScope
                val strokeWidthPx = strokeWidthFunction.strokeWidth().coerceAtLeast(0f)
                // Same test as the rounded case, but the minimum side comes from the absolute
                // width and height. For example, stroke 30 on a 100 × 50 rect gives 60 > 50, so
                // the rect is filled.
                val isStrokeFillZero =
                    strokeWidthPx * 2.0f > minOf(
                        abs(rect.right - rect.left), abs(rect.bottom - rect.top)
                    )
                // Without a fill, the top-left is moved in by half the stroke. For example, stroke
                // 4 on rect 0..100 × 0..50 starts at (2, 2).
                val rectTopLeft =
                    if (isStrokeFillZero) rect.topLeft() else PackedOffset(
                        ((rect.left + strokeWidthPx / 2.0f).toRawBits().toLong() shl 32) or
                                ((strokeWidthPx / 2.0f + rect.top).toRawBits().toLong() and 0xffffffffL)
                    )
                // Width and height each lose a full stroke width, one half per side. In the same
                // example the size is 96 × 46.
                val rectSize =
                    if (isStrokeFillZero) rect.size() else PackedSize(
                        ((rect.right - rect.left - strokeWidthPx).toRawBits().toLong() shl 32) or
                                (0xffffffffL and (rect.bottom - rect.top - strokeWidthPx).toRawBits().toLong())
                    )
                // The style matches the choice above: fill when the stroke would cover the rect,
                // otherwise a stroke of the clamped width.
                drawScope.drawRect(
                    brush,
                    rectTopLeft,
                    rectSize,
                    style = if (isStrokeFillZero) FillStyle else StrokeStyle(strokeWidthPx)
                )
                Unit
            }
            8 -> {
                val anim = second as DensityInfo
                val clipPathData = first as (Any?) -> Any?
                val borderStroke = third as AnimSpec
                // p1 becomes the initial PanelValue. The other three captured values are passed to
                // PanelState in the order shown.
                PanelState(p1 as PanelValue, anim, clipPathData, borderStroke)
            }
            9 -> {
                val viewModel = first as CollectionItemViewModel
                val itemUiModel = second as ItemCollectionUiModel
                val path = third as String
                val metadata = p1 as EbookMetadata
                // The started event is posted before any download work, and the metadata is stored
                // on the view model. The listener created below can then read it.
                viewModel.downloadEvent.value = Event(DownloadStarted)
                viewModel.ebookMetadata = metadata
                // The item's UI model takes the file type from the freshly fetched metadata.
                itemUiModel.metaFileType = metadata.fileType
                // The stored download URL is passed through nativeUnscramble, and only the result
                // is handed to the downloader.
                val downloadUrl = SecureEncryptor.nativeUnscramble(metadata.downloadUrl)
                // setForceReDownload(true) makes FileDownloader download again even if a file
                // already exists at path. The listener is built per item, so progress is reported
                // for this itemUiModel.
                FileDownloader.getImpl().create(downloadUrl)
                    .setListener(viewModel.fileDownloadListener(itemUiModel))
                    .setPath(path)
                    .setForceReDownload(true)
                    .start()
                Unit
            }
            10 -> {
                val scrollState = first as ScrollState2
                val continuation = second as Job
                val animationScope = third as ScrollAnimationScope
                val velocity = p1 as Float
                // direction maps the velocity into the state's positive scroll direction, and the
                // same factor converts the consumed amount back afterwards.
                val direction = if (scrollState.positiveDirection) 1.0f else -1.0f
                val delta = direction * velocity
                val scrollLogic = scrollState.scrollLogic
                val preConsumed =
                    scrollLogic.reverseIfNeeded(scrollLogic.toOffset(delta))
                val nestedScrollSource = ScrollSource.ANIMATION
                // The scroll is performed with ANIMATION as its source, and the result is
                // converted back to a float along the scroll axis.
                val logic = (animationScope as LogicScrollScope).logic
                val consumed = scrollLogic.toFloat(
                    scrollLogic.reverseIfNeeded(
                        logic.performScroll(logic.outerScope, preConsumed, nestedScrollSource)
                    )
                ) * direction
                // Only magnitudes are compared, so the test works for both directions. For
                // example, a velocity of 20 with 12 consumed cancels the job with the message
                // "(12.0 < 20.0)".
                if (abs(consumed) < abs(velocity)) {
                    // stop the animation once a scroll step is not fully consumed
                    continuation.cancel(
                        "Scroll animation cancelled because scroll was not " +
                                "consumed ($consumed < $velocity)"
                    )
                }
                Unit
            }
            11 -> {
                val anim = first as FloatHolder
                val decayAnim = second as ScrollByScope
                val velocity = third as FloatHolder
                val run = p1 as AnimationRun
                // delta is how far the animated value moved since the previous frame, measured
                // against the value last stored in anim.
                val delta = (run.valueState.value as Number).toFloat() - anim.value
                val consumed = decayAnim.scrollBy(delta)
                // The holders are updated even when part of the delta was not consumed, so the
                // next frame measures from the animation's value.
                anim.value = (run.valueState.value as Number).toFloat()
                velocity.value =
                    ((run.typeConverter as VectorConverter).convertFromVector.invoke(run.velocityVector) as Number).toFloat()
                // A shortfall over half a pixel ends the animation. For example, a delta of 30
                // with 29.8 consumed continues, but 20 consumed leaves 10 and cancels.
                if (abs(delta - consumed) > 0.5f) {
                    run.cancelAnimation()
                }
                Unit
            }
            12 -> {
                val parentSection = first as DiscoverSection
                val listener = (second as DiscoverParentAdapter.ParentViewHolder).sectionListener
                val presentation = third as ItemDiscoverParentSectionBinding
                // Brand, Category and TopVendorPublisher open the topic screen with the matching
                // TopicType. Every other section type opens the show-all screen instead. In every
                // branch, nothing happens when the holder has no listener.
                when (parentSection.sectionType) {
                    DiscoverSectionType.Brand -> {
                        if (listener != null) {
                            val title = presentation.tvTitleSection.text.toString()
                            // The listener must be a DiscoverBookSectionListener, because its
                            // fragment supplies the context and the item type.
                            val fragment = (listener as DiscoverBookSectionListener).fragment
                            val context = fragment.requireContext()
                            CategoryTopicActivity.start(
                                context,
                                title,
                                fragment.viewModel.discoverItemType(),
                                TopicType.Brand
                            )
                        }
                    }
                    DiscoverSectionType.Category -> {
                        if (listener != null) {
                            val title = presentation.tvTitleSection.text.toString()
                            val fragment = (listener as DiscoverBookSectionListener).fragment
                            val context = fragment.requireContext()
                            CategoryTopicActivity.start(
                                context,
                                title,
                                fragment.viewModel.discoverItemType(),
                                TopicType.Category
                            )
                        }
                    }
                    DiscoverSectionType.TopVendorPublisher -> {
                        if (listener != null) {
                            val title = presentation.tvTitleSection.text.toString()
                            val fragment = (listener as DiscoverBookSectionListener).fragment
                            val context = fragment.requireContext()
                            CategoryTopicActivity.start(
                                context,
                                title,
                                fragment.viewModel.discoverItemType(),
                                TopicType.Publisher
                            )
                        }
                    }
                    else -> {
                        if (listener != null) {
                            val sectionType = parentSection.sectionType
                            val title = presentation.tvTitleSection.text.toString()
                            val fragment = (listener as DiscoverBookSectionListener).fragment
                            // The show-all screen receives the section title, the section type,
                            // the item type and that type's default sort option. The keys are read
                            // by the screen named below.
                            val bundle = Bundle()
                            bundle.putString("titlePage", title)
                            bundle.putParcelable("discoverSectionType", sectionType)
                            bundle.putParcelable("discoverItemType", fragment.viewModel.discoverItemType())
                            bundle.putParcelable("defaultSortOption", sectionType.sortOption)
                            // The target activity is addressed by its class name string, not by a
                            // class reference.
                            fragment.startActivityAnotherModule(
                                "com.torberio.scoop.presentation.store.showAllOffer.ShowAllOfferActivity",
                                bundle
                            )
                        }
                    }
                }
                Unit
            }
            13 -> {
                val startEvent = first as DropEvent
                val dragAndDropTarget = second as DropTargetNode
                val subtreeHasDropTarget = third as BooleanHolder
                val node = p1 as DropTargetNode
                // Ineligible nodes are skipped together with their whole subtree, and traversal
                // continues elsewhere.
                if (!node.isDropEligible) {
                    TraversalDecision.SkipSubtreeAndContinueTraversal
                } else {
                    // Each session starts with no current target on an eligible node. A leftover
                    // target is treated as an illegal state.
                    if (node.currentTarget != null) {
                        throwIllegalStateException("DragAndDropTarget self reference must be null at the start of a drag and drop session")
                    }
                    // The factory may return null. In that case the node keeps a null target and
                    // is not registered as interested.
                    val target = node.targetFactory?.invoke(startEvent)
                    node.currentTarget = target
                    val acceptDragAndDropTarget = target != null
                    if (acceptDragAndDropTarget) {
                        (dragAndDropTarget.requireOwner().dragAndDropManager as DragDropManager).interestedNodes.add(node)
                    }
                    // The flag is only ever OR-ed, so one accepting node anywhere in the traversal
                    // leaves it true.
                    subtreeHasDropTarget.value =
                        subtreeHasDropTarget.value || acceptDragAndDropTarget
                    TraversalDecision.ContinueTraversal
                }
            }
            14 -> {
                val scope = first as NodeMeasureScope
                val wrapped = second as AnchoredOffsetNode
                val placeable = third as PlaceableItem
                val placementScope = p1 as PlaceableItem.Placement
                // During lookahead the node is placed at the anchor position of the target value.
                // Otherwise it uses the current offset, which requireOffset requires to be already
                // set.
                val lookingAhead = scope.isLookingAhead
                val state = wrapped.draggableState
                val offset = if (lookingAhead) {
                    (state.anchors() as AnchorPositions).positionOf(wrapped.draggableState.targetValueState.value)
                } else {
                    state.requireOffset()
                }
                val orientation = wrapped.orientation
                // Only the axis matching the orientation receives the offset, and the other stays
                // 0. For example, a horizontal offset of 12.6 places at (13, 0).
                val x = if (orientation == Axis.Horizontal) offset else 0.0f
                val y = if (orientation == Axis.Vertical) offset else 0.0f
                placementScope.place(placeable, x.roundToInt(), y.roundToInt())
                Unit
            }
            15 -> {
                val scope = first as NodeMeasureScope
                val wrapped = second as SwipeOffsetNode
                val placeable = third as PlaceableItem
                val placementScope = p1 as PlaceableItem.Placement
                // Same placement rule as case 14, but using the swipe node's anchors and state.
                val lookingAhead = scope.isLookingAhead
                val state = wrapped.draggableState
                val offset = if (lookingAhead) {
                    (state.anchors() as SwipeAnchorPositions).positionOf(wrapped.draggableState.targetValueState.value)
                } else {
                    state.requireOffset()
                }
                val orientation = wrapped.orientation
                val x = if (orientation == Axis.Horizontal) offset else 0.0f
                val y = if (orientation == Axis.Vertical) offset else 0.0f
                placementScope.place(placeable, x.roundToInt(), y.roundToInt())
                Unit
            }
            16 -> {
                val sizeChange = first as DragDeltaCallback
                val alignment = second as DragInputNode
                val layoutDir = third as Axis
                // The drag delta is reversed when the node requires it, reduced to one float along
                // the captured axis, and then forwarded.
                sizeChange.onDelta(
                    alignment.reverseIfNeeded((p1 as DragInputEvent.DragDelta).delta).toFloat(layoutDir)
                )
                Unit
            }
            17 -> {
                val title = first as String
                val state = second as DrawerSheetState
                val scope = third as CoroutineScope
                val semantics = p1 as SemanticsReceiver
                // The pane title is always set. The dismiss action is added only while the
                // drawer's current value is Open.
                semantics.paneTitle = title
                if (state.anchoredState.currentValueState.value == DrawerSheetValue.Open) {
                    semantics.dismiss(action = IndexedAction(17, state, scope))
                }
                Unit
            }
            18 -> {
                val title = first as String
                val state = second as PanelState
                val scope = third as CoroutineScope
                val semantics = p1 as SemanticsReceiver
                // Unlike case 17, the dismiss action is added for every value except Closed.
                semantics.paneTitle = title
                if (state.anchoredState.currentValueState.value != PanelValue.Closed) {
                    semantics.dismiss(action = IndexedAction(18, state, scope))
                }
                Unit
            }
            19 -> {
                val searchInRoot = first as (FocusCandidate) -> Boolean
                val currentFocus = second as FocusCandidate
                val focusModifier = third as FocusOwnerState
                val candidate = p1 as FocusCandidate
                // currentFocus is checked first, so if it is also the root the result is false and
                // no error is reported. Reaching the root in any other case reports an illegal
                // state and returns null. Every other candidate is passed to searchInRoot.
                when (candidate) {
                    currentFocus -> false
                    focusModifier.rootNode -> {
                        reportIllegalState("Focus search landed at the root.")
                        null
                    }
                    else -> searchInRoot(candidate)
                }
            }
            // The three captured values and p1 are passed straight through, with p1 as the
            // lifecycle owner.
            20 -> FragmentNavigator.e(
                first as FragmentNavigator,
                second as Fragment,
                third as NavBackStackEntry,
                p1 as LifecycleOwner
            )
            21 -> {
                val coroutineScope = first as CoroutineScope
                val scaleDraggableState = second as TransformGestureState
                val position = third as ValueState
                // The launched Job is not kept, and the case returns Unit.
                coroutineScope.launch(block = LaunchedBlock(scaleDraggableState, position, null, 29))
                Unit
            }
            22 -> {
                val activity = first as HistoryTransactionActivity
                val binding = second as ActivityHistoryTransactionBinding
                val loadState = third as LoadState.Error
                // Same empty-or-toast rule as case 4, but based on the history adapter and hiding
                // the history list.
                val (title, description) = p1 as Pair<String, String>
                if ((activity.mAdapterHistory?.itemCount).isNullOrZero()) {
                    binding.tvEmptyContent.text = title
                    binding.tvEmptyContentDesc.text = description
                    binding.llEmptyState.setVisible()
                    binding.rvHistoryTransaction.setGone()
                } else {
                    activity.showToastErrorMessage(loadState.error)
                }
                Unit
            }
            // Click handlers: p1 is the clicked View, and the captured values are passed ahead of
            // it.
            23 -> InputCollectionNameBottomSheetDialog.onSubmitClick(
                first as InputCollectionNameBottomSheetDialog,
                second as String,
                third as Int?,
                p1 as View
            )
            24 -> ItemShareBottomSheet.onShareLinkClick(
                first as ItemShareBottomSheet,
                second as String,
                third as String,
                p1 as View
            )
            25 -> ItemShareBottomSheet.onShareInstagramStoryClick(
                first as ItemShareBottomSheet,
                second as Job,
                third as ViewInstagramStoryBinding,
                p1 as View
            )
            26 -> {
                val node = second as ContainerDrawNode
                val drawNode = node.drawHost
                val containerInfo = third as DrawContainer
                val finalBlock = first as (ContainerDrawNode) -> Any?
                val drawScope = p1 as DrawingScope
                // The node's previous container is saved and then restored in the outer finally,
                // even if drawing throws.
                val current = node.container
                node.container = containerInfo
                try {
                    val density = drawScope.drawContext.density
                    val layoutDirection = drawScope.drawContext.layoutDirection
                    val canvas = drawScope.drawContext.canvas
                    val size = drawScope.drawContext.size
                    val graphicsLayer = drawScope.drawContext.graphicsLayer
                    // Every draw-context property of the host is saved before it is pointed at
                    // this draw scope. The inner finally restores them in the same set, so the
                    // host returns to its earlier state after finalBlock.
                    val previousDensity = drawNode.drawContext.density
                    val previousLayoutDirection = drawNode.drawContext.layoutDirection
                    val previousCanvas = drawNode.drawContext.canvas
                    val previousSize = drawNode.drawContext.size
                    val previousDrawParams = drawNode.drawContext
                    val previousGraphicsLayer = previousDrawParams.graphicsLayer
                    previousDrawParams.density = density
                    previousDrawParams.layoutDirection = layoutDirection
                    previousDrawParams.canvas = canvas
                    previousDrawParams.size = size
                    previousDrawParams.graphicsLayer = graphicsLayer
                    // The canvas is saved before finalBlock and restored before the draw context
                    // is rolled back, keeping the save and restore calls paired.
                    canvas.save()
                    try {
                        finalBlock(node)
                    } finally {
                        canvas.restore()
                        val restoredDrawParams = drawNode.drawContext
                        restoredDrawParams.density = previousDensity
                        restoredDrawParams.layoutDirection = previousLayoutDirection
                        restoredDrawParams.canvas = previousCanvas
                        restoredDrawParams.size = previousSize
                        restoredDrawParams.graphicsLayer = previousGraphicsLayer
                    }
                } finally {
                    node.container = current
                }
                Unit
            }
            // The captured owner, event and state are passed on in order, with p1 as the dispose
            // scope.
            27 -> LifecycleEffectKt.o(
                first as LifecycleOwner,
                second as Lifecycle.Event,
                third as ValueState,
                p1 as EffectDisposeScope
            )
            // Here second and third come before first, because the function was stored in first by
            // the reordering constructor.
            28 -> LifecycleEffectKt.p(
                second as LifecycleOwner,
                third as LifecycleStartStopEffectScope,
                first as (Any?) -> Any?,
                p1 as EffectDisposeScope
            )
            else -> LifecycleEffectKt.l(
                second as LifecycleOwner,
                third as LifecycleResumePauseEffectScope,
                first as (Any?) -> Any?,
                p1 as EffectDisposeScope
            )
        }
    }
}
