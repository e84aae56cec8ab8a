/*
 * Carries CounterHolder's tryLock coroutine across suspensions, keeping the mutex, input stream
 * and file lock it works with and whether the lock is held. On resumption it stores the result,
 * marks the label and calls tryLock again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.FileInputStream
import java.nio.channels.FileLock
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class FileLockContinuation2(
    @JvmField val owner: CounterHolder,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    @JvmField
    var mutex: Mutex? = null

    @JvmField
    var inputStream: FileInputStream? = null

    @JvmField
    var fileLock: FileLock? = null

    @JvmField
    var lockHeld: Boolean = false

    @JvmField
    var result: Any? = null

    @JvmField
    var labelState: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Kept unboxed, as the owner's state machine reads it
        this.result = result.value
        // Only the sign bit changes, so the state number in the low bits survives.
        labelState = labelState or Int.MIN_VALUE
        return owner.tryLock(null, this)
    }
}
