/*
 * Starts a coroutine that repeats a block for a StoreFragment while its lifecycle is at least
 * CREATED. invoke builds a fresh copy through create and runs it with Unit. The body suspends
 * once, in repeatOnLifecycle, which returns only after the lifecycle is destroyed; label 1 records
 * that point, so the resumed call completes with Unit.
 */
package unnamed;
import kotlin.ResultKt;
import kotlin.Unit;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.RepeatOnLifecycleKt;

import com.torberio.scoop.presentation.store.StoreFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

public final class StoreLifecycleLambda extends SuspendLambda implements BinaryFunction {
    public int label;
    public final StoreFragment fragment;

    public StoreLifecycleLambda(StoreFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StoreLifecycleLambda(fragment, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each invocation gets its own instance, so its label starts at 0 no matter how far an
        // earlier run got.
        return ((StoreLifecycleLambda) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = this.label;
        // Label 1 means repeatOnLifecycle has returned. Any other nonzero label is reported as a
        // resume before invoke.
        if (label != 0) {
            if (label != 1) {
                StateErrors.raise("call to 'resume' before 'invoke' with coroutine");
                return null;
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            Lifecycle.State state = Lifecycle.State.CREATED;
            StoreFragment fragment = this.fragment;
            MergedSuspendBlock block = new MergedSuspendBlock(23, fragment, null);
            // The label is set before the call, so resuming lands in the label-1 branch.
            this.label = 1;
            // runs the block each time the fragment reaches the CREATED state
            if (RepeatOnLifecycleKt.repeatOnLifecycle(fragment, state, block, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
