/*
 * Runs one of three unrelated jobs, chosen by kind, whose inputs travel in five untyped slots plus
 * a flag. Kind 0 measures a paragraph's intrinsic widths inside a trace section and a snapshot.
 * Kind 1 builds a media notification, checks its ID and passes delivery to the service executor.
 * Any other kind forwards a load error to the event dispatcher. Each branch casts the slots back
 * to the types it expects, so arguments that do not match the kind fail with a cast exception.
 */
package unnamed

import android.os.Trace
import android.util.Pair
import java.io.IOException

class DispatchTask(
	val firstArg: Any?,
	val secondArg: Any?,
	val thirdArg: Any?,
	val fourthArg: Any?,
	val callback: Any?,
	val flag: Boolean,
	val kind: Int
) : Runnable {

	/**
	 * Builds a kind 1 task; completion goes into the callback slot.
	 */
	constructor(
		service: NotificationController,
		sender: MediaSessionHandle,
		info: CommandList,
		pipe: NotificationCallback,
		flag: Boolean,
		completion: androidx.concurrent.futures.b
	) : this(service, sender, info, pipe, completion, flag, 1)

	override fun run() {
		when (kind) {
			0 -> {
				val textStyle = firstArg as TextStyleSpec
				val layoutDirection = secondArg as LayoutDirectionValue
				val text = thirdArg as String
				val density = fourthArg as DensityProvider
				val resolver = callback as FontResolver
				val b1 = flag
				Trace.beginSection("BackgroundTextMeasurement")
				try {
					// Measures the paragraph inside an isolated snapshot; the results are discarded.
					val snapshot = StateSnapshot.takeMutableSnapshot()
					try {
						val previous = snapshot.makeCurrent()
						try {
							val paragraph = ParagraphIntrinsics(
								text,
								resolveDefaults(textStyle, layoutDirection),
								emptyList(),
								density,
								resolver,
								emptyList(),
								b1
							)
							// Reading these two properties is what does the measuring.
							paragraph.minIntrinsicWidth
							paragraph.maxIntrinsicWidth
						} finally {
							StateSnapshot.restoreCurrent(previous)
						}
					} catch (e: Throwable) {
						// On failure the snapshot is disposed before rethrowing, so it is not left
						// open.
						snapshot.dispose()
						throw e
					}
					// Reached only when measuring succeeded; the snapshot's changes are applied
					// before it is disposed.
					snapshot.applyChanges().throwIfFailed()
					snapshot.dispose()
				} finally {
					Trace.endSection()
				}
			}
			1 -> {
				val service = firstArg as NotificationController
				val sender = secondArg as MediaSessionHandle
				val info = thirdArg as CommandList
				val pipe = fourthArg as NotificationCallback
				val completion = callback as androidx.concurrent.futures.b
				try {
					val provider = service.factory
					val notification = (provider as androidx.media3.session.a).a(sender, info, service.owner, pipe)
					// Rejects a notification using ID 20938, which the message says is reserved
					// for internal use.
					Checks.checkState(
						notification.id != 20938,
						"notification ID 20938 is already used internally."
					)
					service.executor.execute(
						DeferredTask(
							service, sender, notification, flag, completion
						)
					)
				} catch (e: RuntimeException) {
					// A RuntimeException from building, checking or scheduling goes to completion
					// instead of propagating.
					completion.b(e)
				}
			}
			else -> {
				val host = firstArg as androidx.media3.exoplayer.e_2.a
				val pair = secondArg as Pair<*, *>
				val connection = thirdArg as LoadEventDetails
				val session = fourthArg as LoadData
				val error = callback as IOException
				val handler = host.`this$0`.h
				// The pair carries an Int first and a PeriodId second; both are passed on with the
				// load details.
				val intValue = pair.first as Int
				val second = pair.second as PeriodId
				(handler as DefaultEventDispatcher).onLoadError(intValue, second, connection, session, error, flag)
			}
		}
	}
}
