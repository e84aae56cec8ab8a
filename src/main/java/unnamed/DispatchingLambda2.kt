/*
 * Groups small callbacks chosen by kind, and each one reads its target and payload objects through
 * casts without checks. Kind 0 is a retry click that puts the all-content screen back into loading
 * and reloads its configuration. Kinds 1, 2 and 4, and the default branch, receive a Throwable and
 * either unregister a waiter or cancel work. Kind 3 builds a select instance that carries a new
 * id.
 */
package unnamed

import android.view.View
import androidx.work.impl.WorkerStoppedException
import com.torberio.scoop.databinding.FragmentAllContentBinding
import com.torberio.scoop.presentation.library.allcontent.AllContentFragment
import com.torberio.scoop.presentation.uikit.extension.setGone
import kotlinx.coroutines.CancellableContinuation

class DispatchingLambda2(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {

        when (kind) {
            0 -> {
                val it = value as View
                val binding = target as FragmentAllContentBinding
                val fragment = payload as AllContentFragment
                // The empty state and the list are hidden and the shimmer starts before the
                // reload, so the screen shows loading until the configuration arrives.
                binding.llEmptyState.setGone()
                binding.parentRecyclerView.setGone()
                binding.shimmerLoading.startShimmer()
                fragment.configViewModel.loadConfiguration()
                return Unit

            }

            1 -> {
                value as Throwable?
                val handler = target as FrameDispatch
                val callback = payload as FrameAwaiter
                // The callback is removed under the dispatcher's lock, so the removal is
                // serialized with any other access made under that lock.
                synchronized(handler.lock) {
                    handler.callbacks.remove(callback)
                }
                return Unit
            }

            2 -> {
                value as Throwable?
                val holder = target as ChoreographerHolder
                val callback = payload as FrameAwaiter
                // The frame callback is unregistered from the Choreographer, so it does not run on
                // a later frame.
                holder.choreographer.removeFrameCallback(callback)
                return Unit
            }

            3 -> {
                val idSet = value as LongSet
                // The counter is read and advanced under the shared lock, so each call gets its
                // own id. For example, a counter of 5 yields id 5 and leaves 6.
                val waitFor: Long = synchronized(IdGenerator.getLock()) {
                    val id = IdGenerator.counter
                    IdGenerator.counter = id + 1L
                    id
                }
                val trySelectBlock = target as Function1<Any?, Any?>
                val processResBlock = payload as Function1<Any?, Any?>
                return SelectInstance2(waitFor, idSet, trySelectBlock, processResBlock)
            }

            4 -> {
                value as Throwable?
                val semaphore = target as Semaphore2
                val task = payload as CancellableContinuation<*>
                synchronized(semaphore.lock) {
                    // The continuation is dropped from the semaphore's list of awaiters while the
                    // semaphore's lock is held.
                    semaphore.awaiters.remove(task)
                }
                return Unit
            }

            else -> {
                val t: Throwable? = value as Throwable?
                if (t is WorkerStoppedException) {
                    val worker = target as StoppableWorker
                    worker.stop(t.reason)
                }
                val future = payload as WorkFuture
                // The future is cancelled whether or not the worker was stopped.
                future.cancel(false)
                return Unit
            }
        }
    }
}
