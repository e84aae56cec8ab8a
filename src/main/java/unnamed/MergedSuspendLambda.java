/*
 * Runs one of six coroutine bodies, chosen by kind, each started with a CoroutineScope and a
 * completion continuation. invoke calls create to build a fresh instance carrying the same
 * captured values, then runs invokeSuspend on it with Unit. Kinds 0, 3 and 5 can suspend once and
 * keep their resume point in firstInt. Kinds 1, 2 and 4 finish in one pass: they post a value to a
 * view model's LiveData or render a layout to a bitmap. Only the default branch reassigns receiver
 * after construction, to hold its LiveData across the suspension.
 */
package unnamed;
import kotlin.ResultKt;
import kotlin.Unit;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.WorkSource;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torberio.scoop.databinding.ViewInstagramChoice2Binding;
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType;
import com.torberio.scoop.domain.model.collection.uimodel.type.MyCollectionViewType;
import com.torberio.scoop.presentation.detailProduct.viewModel.DetailProductViewModel;
import com.torberio.scoop.presentation.discovery.category.CategoryTopicViewModel;
import com.torberio.scoop.presentation.library.item.CollectionItemViewModel;
import com.torberio.scoop.presentation.library.mycollection.viewmodel.UserCollectionViewModel;
import com.torberio.scoop.presentation.uikit.extension.Event;

import java.io.Serializable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.tasks.TasksKt;

/**
 * Several suspend blocks sharing one class; kind selects the block that runs.
 */
public final class MergedSuspendLambda extends SuspendLambda implements BinaryFunction {
    /**
     * Set only by the constructors: 4 for the bitmap renderer, 3 for the location fix, 0 for
     * category items and 5 for user collections. Kinds 1 and 2 are passed explicitly to the shared
     * view model constructor.
     */
    public final int kind;
    /**
     * The object each body works on: a view model, the location provider or a Context. Kind 5
     * starts with it null and later stores its LiveData target here.
     */
    public Object receiver;
    /**
     * Per-kind input: the ItemType, the failure Exception, the message String, the location
     * request arguments, the Bitmap to show, or the user collection view model.
     */
    public final Object argument;
    // state label for kinds 0, 3 and 5, a plain value for the others
    public int firstInt;
    /**
     * Per-kind integer: the value handed to the category flow block, the second Trio element, the
     * location priority, the target height in pixels, or the collection id.
     */
    public final int secondInt;

    /**
     * Kind 4 captures the Context used to inflate the layout, the bitmap to show, and the pixel
     * size to render at.
     */
    public MergedSuspendLambda(Context context, Bitmap bitmap, int width, int height, Continuation continuation) {
        super(2, continuation);
        kind = 4;
        receiver = context;
        argument = bitmap;
        firstInt = width;
        secondInt = height;
    }

    /**
     * Builds a new instance of the same kind from this instance's captured fields; the scope value
     * is ignored. Kinds 0, 3 and 5 go through constructors that do not set firstInt, so the copy
     * starts at label 0.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int kind = this.kind;
        int secondInt = this.secondInt;
        Object argument = this.argument;
        switch (kind) {
            case 0:
                return new MergedSuspendLambda((CategoryTopicViewModel) this.receiver, (ItemType) argument, secondInt, continuation);
            case 1:
                {
                    CollectionItemViewModel viewModel = (CollectionItemViewModel) this.receiver;
                    int firstInt = this.firstInt;
                    Exception exception = (Exception) argument;
                    // Kinds 1 and 2 share the ViewModel/Serializable constructor, so the kind
                    // number has to be passed explicitly.
                    return new MergedSuspendLambda(viewModel, firstInt, this.secondInt, exception, continuation, 1);
                }
            case 2:
                {
                    DetailProductViewModel viewModel = (DetailProductViewModel) this.receiver;
                    int firstInt = this.firstInt;
                    String message = (String) argument;
                    return new MergedSuspendLambda(viewModel, firstInt, this.secondInt, message, continuation, 2);
                }
            case 3:
                return new MergedSuspendLambda((CurrentLocationProvider) this.receiver, secondInt, (LocationRequestArgs) argument, continuation);
            case 4:
                return new MergedSuspendLambda((Context) this.receiver, (Bitmap) argument, this.firstInt, this.secondInt, continuation);
            default:
                return new MergedSuspendLambda((UserCollectionViewModel) argument, secondInt, continuation);
        }
    }

    /**
     * Every branch does the same thing. It creates a fresh copy bound to the completion and starts
     * it with Unit as the first result.
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        int kind = this.kind;
        CoroutineScope scope = (CoroutineScope) value;
        Continuation continuation = (Continuation) completion;
        switch (kind) {
            case 0:
                return ((MergedSuspendLambda) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((MergedSuspendLambda) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((MergedSuspendLambda) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((MergedSuspendLambda) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((MergedSuspendLambda) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((MergedSuspendLambda) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * For the suspending kinds, firstInt is the label. 0 means first entry, 1 means resumed after
     * the single suspension point, and any other value is reported as a resume before invoke.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Object outcome = null;
        int secondInt = this.secondInt;
        Object argument = this.argument;
        switch (kind) {
            case 0:
                {
                    CategoryTopicViewModel viewModel = (CategoryTopicViewModel) this.receiver;
                    Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    int label = this.firstInt;
                    // Label 1 means the collect below has finished. After rethrowing any failure,
                    // the body completes with Unit.
                    if (label != 0) {
                        if (label != 1) {
                            StateErrors.raise("call to 'resume' before 'invoke' with coroutine");
                            return outcome;
                        }
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        // A loading event wrapping true is published before the fetch starts.
                        MutableLiveData loading = viewModel.loading;
                        Boolean isLoading = Boxing.boxBoolean(true);
                        loading.setValue(new Event<>(isLoading));
                        CategoryTopicRepository repository = viewModel.repository;
                        ItemType type = (ItemType) argument;
                        // A cold flow runs the repository query for the type and secondInt. flowOn
                        // moves only that upstream block to the IO dispatcher; the collector stays
                        // on the caller's dispatcher.
                        Flow flow = FlowKt.flowOn(FlowKt.flow(new CategoryItemsFlowBlock(repository, type, secondInt, null)), Dispatchers.getIO());
                        MergedFlowCollector collector = new MergedFlowCollector(viewModel, 4);
                        // The label is set before collect, so a suspended collect resumes into the
                        // label-1 branch.
                        this.firstInt = 1;
                        if (flow.collect(collector, this) == suspended) {
                            return suspended;
                        }
                    }
                    outcome = Unit.INSTANCE;
                    return outcome;
                }
            case 1:
                {
                    // Posts a one-shot event holding (firstInt, secondInt, exception). setValue
                    // must run on the main thread. Nothing suspends here, so firstInt is data, not
                    // a label.
                    ResultKt.throwOnFailure(result);
                    MutableLiveData data = ((CollectionItemViewModel) this.receiver).failureEvent;
                    Integer first = Boxing.boxInt(this.firstInt);
                    Integer second = Boxing.boxInt(secondInt);
                    Exception exception = (Exception) argument;
                    Trio trio = new Trio(first, second, exception);
                    data.setValue(new Event<>(trio));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ResultKt.throwOnFailure(result);
                    // Unlike kind 1, the Trio of (firstInt, secondInt, message) is set directly,
                    // with no Event wrapper.
                    MutableLiveData data = ((DetailProductViewModel) this.receiver).indexedMessage;
                    Integer first = Boxing.boxInt(this.firstInt);
                    Integer second = Boxing.boxInt(secondInt);
                    String message = (String) argument;
                    data.setValue(new Trio(first, second, message));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    int label = this.firstInt;
                    Object value;
                    if (label != 0) {
                        // Resumed: the awaited task's result arrives as the resume value and is
                        // returned unchanged.
                        if (label == 1) {
                            ResultKt.throwOnFailure(result);
                            value = result;
                        } else {
                            StateErrors.raise("call to 'resume' before 'invoke' with coroutine");
                            value = null;
                        }
                    } else {
                        ResultKt.throwOnFailure(result);
                        LocationClient client = ((CurrentLocationProvider) this.receiver).client;
                        CancelToken token = ((LocationRequestArgs) argument).cancellationToken;
                        com.google.android.gms.common.api.b api = (FusedLocationClient) client;
                        LocationFixRequestBuilder builder = new LocationFixRequestBuilder();
                        // secondInt is the requested priority. It goes through
                        // LocationPriority.checkValid before it replaces the builder's priority.
                        LocationPriority.checkValid(secondInt);
                        builder.priority = secondInt;
                        // Every request setting except the priority keeps the builder's default
                        // value.
                        long maxUpdateAge = builder.maxUpdateAgeMillis;
                        int granularity = builder.granularity;
                        int priority = builder.priority;
                        long duration = builder.durationMillis;
                        WorkSource builderWorkSource = builder.workSource;
                        // The request gets a new WorkSource built from the builder's one instead
                        // of sharing that instance.
                        WorkSource workSource = new WorkSource(builderWorkSource);
                        int throttle = builder.throttleBehavior;
                        Impersonation impersonation = builder.impersonation;
                        boolean bypass = builder.bypass;
                        LocationFixRequest request = new LocationFixRequest(maxUpdateAge, granularity, priority, duration, bypass, throttle, workSource, impersonation);
                        // A token whose task is already complete is rejected up front with the
                        // given message.
                        if (token != null) {
                            ArgumentChecks.checkArgument(!token.task.isComplete(), "cancellationToken may not be already canceled");
                        }
                        TaskCallBuilder callBuilder = TaskCall.builder();
                        callBuilder.execute = new MergedRemoteCall(17, request, token);
                        callBuilder.methodKey = 2415;
                        TaskImpl task = api.d(0, callBuilder.build());
                        if (token != null) {
                            // completes the returned task early when the token is cancelled
                            CompletionSource source = new CompletionSource(token);
                            task.addContinuation(new CancellationForwarder(source));
                            // From here on, the caller awaits the source's task instead of the
                            // original one.
                            task = source.task;
                        }
                        // The label is set to 1 before awaiting, so resumption takes the branch
                        // that returns the task result.
                        this.firstInt = 1;
                        // await returns COROUTINE_SUSPENDED if the task is not yet done, and its
                        // result otherwise. Either value is returned as it stands.
                        value = TasksKt.await(task, this);
                        if (value == suspended) {
                            value = suspended;
                        }
                    }
                    return value;
                }
            case 4:
                {
                    ResultKt.throwOnFailure(result);
                    // The layout is inflated with no parent, so it has to be measured and laid out
                    // by hand before it can be drawn.
                    ViewInstagramChoice2Binding binding = ViewInstagramChoice2Binding.inflate(LayoutInflater.from((Context) this.receiver));
                    binding.ivBlurred.setImageBitmap((Bitmap) argument);
                    int width = this.firstInt;
                    // EXACTLY specs fix the root's measured size to the requested one. For
                    // example, width 1080 and secondInt 1920 measure a 1080 by 1920 root.
                    int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
                    int heightSpec = View.MeasureSpec.makeMeasureSpec(secondInt, View.MeasureSpec.EXACTLY);
                    binding.getRoot().measure(widthSpec, heightSpec);
                    // Placing the root at the origin with the same size makes the drawn bitmap
                    // cover the whole view.
                    binding.getRoot().layout(0, 0, width, secondInt);
                    RelativeLayout root = binding.getRoot();
                    // This kind never suspends and returns the bitmap as its result.
                    return ViewBitmaps.drawToBitmap(root, Bitmap.Config.ARGB_8888);
                }
            default:
                {
                    UserCollectionViewModel viewModel = (UserCollectionViewModel) argument;
                    Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    int label = this.firstInt;
                    MutableLiveData target;
                    Object value;
                    if (label != 0) {
                        if (label != 1) {
                            StateErrors.raise("call to 'resume' before 'invoke' with coroutine");
                            return outcome;
                        }
                        // On resume, the LiveData saved in receiver is used, because the view
                        // model field was read only on first entry.
                        target = (MutableLiveData) this.receiver;
                        ResultKt.throwOnFailure(result);
                        value = result;
                    } else {
                        ResultKt.throwOnFailure(result);
                        target = viewModel.collections;
                        CollectionsUseCase useCase = viewModel.collectionsUseCase;
                        MyCollectionViewType type = MyCollectionViewType.LIST_CHECKBOX;
                        Integer id = Boxing.boxInt(secondInt);
                        // The target is stored in receiver before the fetch so it survives the
                        // suspension.
                        this.receiver = target;
                        this.firstInt = 1;
                        // Fetches collections for the LIST_CHECKBOX view type and the boxed id. If
                        // fetch suspends, its value arrives later through result.
                        value = useCase.fetch(type, id, this);
                        if (value == suspended) {
                            return suspended;
                        }
                    }
                    // postValue is used here, so the value can be delivered from any thread.
                    target.postValue(value);
                    outcome = Unit.INSTANCE;
                    return outcome;
                }
        }
    }

    /**
     * Kind 3 starts with label 0 and captures the provider, the requested priority and the request
     * arguments.
     */
    public MergedSuspendLambda(CurrentLocationProvider provider, int priority, LocationRequestArgs args, Continuation continuation) {
        super(2, continuation);
        kind = 3;
        receiver = provider;
        secondInt = priority;
        argument = args;
    }

    /**
     * Used for kinds 1 and 2. first and second become the first two Trio elements, and
     * serializable becomes the third.
     */
    public MergedSuspendLambda(ViewModel model, int first, int second, Serializable serializable, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        receiver = model;
        firstInt = first;
        secondInt = second;
        argument = serializable;
    }

    /**
     * Kind 0 starts with label 0. value is passed to the category flow block.
     */
    public MergedSuspendLambda(CategoryTopicViewModel model, ItemType type, int value, Continuation continuation) {
        super(2, continuation);
        kind = 0;
        receiver = model;
        argument = type;
        secondInt = value;
    }

    /**
     * Kind 5 leaves receiver null until the first entry stores the LiveData target there.
     */
    public MergedSuspendLambda(UserCollectionViewModel model, int id, Continuation continuation) {
        super(2, continuation);
        kind = 5;
        argument = model;
        secondInt = id;
    }
}
