/*
 * Keeps pending scroll requests, each carrying a suspended continuation, and settles them all at
 * once: either every continuation is resumed with Unit and the queue is emptied, or every
 * continuation is cancelled with a given exception. The backing vector starts with room for 16
 * requests.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CancellableContinuation;

public final class ContinuationRequestQueue {
    public static final int $stable = MutableNodeVector.$stable;
    public final MutableNodeVector pending = new MutableNodeVector(new ScrollableState2.Request[16], 0);

    public final void cancelAll(CancellationException cancellationException) {
        MutableNodeVector mutableNodeVector = pending;
        int size = mutableNodeVector.size;
        // Copies the continuations first, cancelling may change the queue
        CancellableContinuation[] continuations = new CancellableContinuation[size];
        int index = 0;
        for (int i = 0; i < size; i++) {
            continuations[i] = ((ScrollableState2.Request) mutableNodeVector.elements[i]).continuation;
        }
        while (index < size) {
            continuations[index].cancel(cancellationException);
            index++;
        }
        // After the cancel loop the queue must be empty, so a request still present raises an
        // illegal state error.
        if (mutableNodeVector.size != 0) {
            Preconditions3.throwIllegalStateException("uncancelled requests present");
        }
    }

    public final void resumeAll() {
        MutableNodeVector mutableNodeVector = pending;
        // Covers indices 0 to size - 1, so an empty queue gives an empty range and nothing is
        // resumed.
        IntRange rangeUntil = RangeUtil.until(0, mutableNodeVector.size);
        int index = rangeUntil.first;
        int last = rangeUntil.last;
        if (index <= last) {
            while (true) {
                ((ScrollableState2.Request) mutableNodeVector.elements[index]).continuation.resumeWith(ResultBox.constructor_impl(Unit.INSTANCE));
                if (index == last) {
                    break;
                } else {
                    index++;
                }
            }
        }
        // The queue is cleared only after the loop has resumed each stored continuation.
        mutableNodeVector.clear();
    }
}
