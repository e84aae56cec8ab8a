/*
 * Suspends each withClock caller and registers a Waiter, holding its block and continuation, in a
 * CancellationRegistry together with the optional clock function. cancel passes its exception to
 * that registry, and a Waiter's onCancelled resumes its continuation with the error while one is
 * still attached. If the calling coroutine is cancelled, the registration handle is disposed,
 * which clears the waiter's references.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class SuspendingClock @JvmOverloads constructor(
	private val clock: (() -> Any?)? = null) : FrameClock {

	private val waiters = CancellationRegistry()

	/* ================================== DISPOSER ================================== */

	class Waiter(
		var block: ((Any?) -> Any?)?,
		var continuation: CancellableContinuation<Any?>?
	) : CancellationRegistry.CancellationHandler() {

		override fun dispose() {
			// hapus reference
			block = null
			// Once this is null, onCancelled finds no continuation and does nothing, so a disposed
			// waiter is not resumed with an error.
			continuation = null
		}

		override fun onCancelled(error: Throwable) {
			// lanjutkan continuation dengan error bila masih terpasang
			continuation?.resumeWithException(error)
		}
	}

	/* ================================== CANCELLER ================================== */

	fun cancel(e: CancellationException? = CancellationException("clock cancelled")) {
		// untuk memicu cancellation
		waiters.cancel(e)
	}

	/* ================================== SUSPEND ================================== */

	override suspend fun withClock(block: (Any?) -> Any?): Any? {
		return suspendCancellableCoroutine { continuation ->

			// Simpan di registry
			val registry = Waiter(block, continuation)
			val handle = waiters.add(registry, clock)

			// Tambah handler bahwa waiter ini bisa kandas.
			continuation.invokeOnCancellation { handle.dispose() }
		}
	}
}
