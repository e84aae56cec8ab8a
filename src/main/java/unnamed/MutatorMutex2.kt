/*
 * Arbitrates between competing mutations by priority. The atomic currentMutation holds the running
 * entry, and tryMutateOrCancel replaces that entry and cancels the displaced job. mutate and
 * mutateWith open a coroutine scope and pass the priority, the block and this instance to runner
 * objects.
 */
package unnamed

import androidx.compose.foundation.MutationInterruptedException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex

internal class MutatorMutex2 {
    internal val mutex = Mutex()

    private val currentMutation = AtomicReference<MutationEntry?>(null)

    public class MutationEntry(
        public final val priority: MutatePriority,
        public final val job: Job
    )

    // Installs the given mutation, cancelling the current one unless it has a higher priority.
    internal fun tryMutateOrCancel(mutator: MutationEntry) {
        while (true) {
            val oldMutator = currentMutation.get()
            // An equal priority still replaces the current entry. Only a strictly higher current
            // priority rejects the newcomer, by throwing CancellationException.
            if (oldMutator != null && mutator.priority < oldMutator.priority) {
                throw CancellationException("Current mutation had a higher priority")
            }
            // A failed compareAndSet means another caller installed an entry in between, so the
            // loop re-reads the entry and checks priority again.
            if (currentMutation.compareAndSet(oldMutator, mutator)) {
                if (oldMutator != null) {
                    oldMutator.job.cancel(MutationInterruptedException())
                }
                return
            }
        }
    }

    public suspend fun <R> mutate(
        priority: MutatePriority = MutatePriority.Default,
        block: (suspend () -> R)
    ): R = coroutineScope{ OwnedMutexRunner(priority, this@MutatorMutex2, block).invoke(this) }

    public suspend fun <T, R> mutateWith(
        receiver: T,
        priority: MutatePriority = MutatePriority.Default,
        block: (suspend T.() -> R)
    ): R = coroutineScope{ MutateWithLambda(priority, this@MutatorMutex2, block, receiver).invoke(this) }
}
