/*
 * Adapts a coroutine continuation into an OutcomeReceiver so that callback-based platform APIs can
 * resume it.
 */
package unnamed;

import androidx.core.os.OutcomeReceiverKt;
import android.os.OutcomeReceiver;

import kotlin.coroutines.Continuation;

public abstract class ContinuationKt2 {
    public static final <R, E extends Throwable> OutcomeReceiver asOutcomeReceiver(Continuation<? super R> continuation) {
        // Fails fast with a NullPointerException on a null continuation.
        continuation.getClass();
        return OutcomeReceiverKt.asOutcomeReceiver(continuation);
    }
}
