/*
 * Implements the reader's transform manager by turning each call into a ViewOutgoingRequest,
 * sending it through bridge.bridgeInput on bridge.channelId, and suspending until that send is
 * awaited. Every suspend method follows one shape: build the request, await it, then map
 * completion to Success(Unit) and any non-cancellation throwable to Error through
 * toTelnetroException. Each callback overload hands launchWithCallbacks a lambda that calls the
 * matching suspend overload, together with onSuccess and onError, within this class's own
 * coroutine scope.
 */
package unnamed

import com.telnetro.core.base.Length
import com.telnetro.core.base.LengthUnit
import com.telnetro.core.base.Rect
import com.telnetro.core.io.TelnetroResult
import com.telnetro.nativebridge.message.view.ViewOutgoingRequest
import com.telnetro.readingsystem.base.ReaderViewTransformManager
import com.telnetro.readingsystem.base.TransformAnimationOptions
import com.telnetro.readingsystem.base.TransformData
import com.telnetro.readingsystem.base.TransformRectZoomOptions
import com.telnetro.readingsystem.exception.TelnetroException
import com.telnetro.readingsystem.exception.toTelnetroException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Each transform or zoom is sent to the view as a request over the bridge. Suspend overloads
 * return a TelnetroResult rather than throw, and callback overloads wrap them.
 */
internal class ViewTransformManager(
	override var canTransform: Boolean,
	override var activeTransform: TransformData?,
	private val bridge: ViewRequestClient
) : ReaderViewTransformManager, CoroutineScope {

	/**
	 * The context holds only the main dispatcher and no Job, so coroutines started in this scope
	 * share no parent job and the scope cannot be cancelled as a whole.
	 */
	override val coroutineContext: CoroutineContext
		get() = Dispatchers.Main

	override suspend fun applyTransform(
		data: TransformData,
		options: TransformAnimationOptions
	): TelnetroResult<Unit> {
		try {
			val request = ViewOutgoingRequest.ApplyTransform(data, options)
			// The awaited value is discarded: only whether await returns or throws decides between
			// Success and Error.
			bridge.bridgeInput.sendRequest(request, bridge.channelId).await()
			return TelnetroResult.Success(Unit)
		} catch (error: CancellationException) {
			// Cancellation must be caught before Throwable and rethrown; otherwise a cancelled
			// caller would receive an Error result and continue as if the request had simply
			// failed, breaking coroutine cancellation.
			throw error
		} catch (error: Throwable) {
			// Any other failure, including one thrown while building the request, becomes an Error
			// carrying the converted TelnetroException.
			return TelnetroResult.Error(error.toTelnetroException())
		}
	}

	override suspend fun removeActiveTransform(options: TransformAnimationOptions): TelnetroResult<Unit> {
		try {
			val request = ViewOutgoingRequest.RemoveActiveTransform(options)
			bridge.bridgeInput.sendRequest(request, bridge.channelId).await()
			return TelnetroResult.Success(Unit)
		} catch (error: CancellationException) {
			throw error
		} catch (error: Throwable) {
			return TelnetroResult.Error(error.toTelnetroException())
		}
	}

	/**
	 * No range or sign checks happen here; the coordinates and zoom go into the request unchanged.
	 */
	override suspend fun zoomToClientPosition(
		clientX: Double,
		clientY: Double,
		zoom: Double,
		options: TransformAnimationOptions
	): TelnetroResult<Unit> {
		try {
			val request = ViewOutgoingRequest.ZoomToClientPosition(clientX, clientY, zoom, options)
			bridge.bridgeInput.sendRequest(request, bridge.channelId).await()
			return TelnetroResult.Success(Unit)
		} catch (error: CancellationException) {
			throw error
		} catch (error: Throwable) {
			return TelnetroResult.Error(error.toTelnetroException())
		}
	}

	override suspend fun zoomToClientRect(
		rect: Rect,
		options: TransformRectZoomOptions
	): TelnetroResult<Unit> {
		try {
			val request = ViewOutgoingRequest.ZoomToClientRect(rect, options)
			bridge.bridgeInput.sendRequest(request, bridge.channelId).await()
			return TelnetroResult.Success(Unit)
		} catch (error: CancellationException) {
			throw error
		} catch (error: Throwable) {
			return TelnetroResult.Error(error.toTelnetroException())
		}
	}

	/**
	 * Unlike the client variants, the position is given as Length values that carry their own
	 * unit, while zoom stays a bare Double.
	 */
	override suspend fun zoomToPublicationViewportPosition(
		x: Length,
		y: Length,
		zoom: Double,
		options: TransformAnimationOptions
	): TelnetroResult<Unit> {
		try {
			val request = ViewOutgoingRequest.ZoomToPublicationViewportPosition(x, y, zoom, options)
			bridge.bridgeInput.sendRequest(request, bridge.channelId).await()
			return TelnetroResult.Success(Unit)
		} catch (error: CancellationException) {
			throw error
		} catch (error: Throwable) {
			return TelnetroResult.Error(error.toTelnetroException())
		}
	}

	/**
	 * The Rect carries no unit of its own, so the unit travels separately as rectUnit.
	 */
	override suspend fun zoomToPublicationViewportRect(
		rect: Rect,
		rectUnit: LengthUnit,
		options: TransformRectZoomOptions
	): TelnetroResult<Unit> {
		try {
			// Named arguments map the rectUnit parameter onto the request's unit field.
			val request = ViewOutgoingRequest.ZoomToPublicationViewportRect(
				rect = rect,
				unit = rectUnit,
				options = options
			)
			bridge.bridgeInput.sendRequest(request, bridge.channelId).await()
			return TelnetroResult.Success(Unit)
		} catch (error: CancellationException) {
			throw error
		} catch (error: Throwable) {
			return TelnetroResult.Error(error.toTelnetroException())
		}
	}

	override fun applyTransform(
		data: TransformData,
		options: TransformAnimationOptions,
		onSuccess: () -> Unit,
		onError: (TelnetroException) -> Unit
	) {
		// Inside the lambda, the two-argument call resolves to the suspend overload by its
		// parameter list, not to this callback method, so there is no recursion.
		launchWithCallbacks({ applyTransform(data, options) }, { onSuccess() }, onError)
	}

	override fun removeActiveTransform(
		options: TransformAnimationOptions,
		onSuccess: () -> Unit,
		onError: (TelnetroException) -> Unit
	) {
		launchWithCallbacks({ removeActiveTransform(options) }, { onSuccess() }, onError)
	}

	override fun zoomToClientRect(
		rect: Rect,
		options: TransformRectZoomOptions,
		onSuccess: () -> Unit,
		onError: (TelnetroException) -> Unit
	) {
		launchWithCallbacks({ zoomToClientRect(rect, options) }, { onSuccess() }, onError)
	}

	override fun zoomToClientPosition(
		clientX: Double,
		clientY: Double,
		zoom: Double,
		options: TransformAnimationOptions,
		onSuccess: () -> Unit,
		onError: (TelnetroException) -> Unit
	) {
		// The suspend call passed here already turns failures into a TelnetroResult.
		launchWithCallbacks({ zoomToClientPosition(clientX, clientY, zoom, options) }, { onSuccess() }, onError)
	}

	override fun zoomToPublicationViewportPosition(
		x: Length,
		y: Length,
		zoom: Double,
		options: TransformAnimationOptions,
		onSuccess: () -> Unit,
		onError: (TelnetroException) -> Unit
	) {
		launchWithCallbacks({ zoomToPublicationViewportPosition(x, y, zoom, options) }, { onSuccess() }, onError)
	}

	override fun zoomToPublicationViewportRect(
		rect: Rect,
		rectUnit: LengthUnit,
		options: TransformRectZoomOptions,
		onSuccess: () -> Unit,
		onError: (TelnetroException) -> Unit
	) {
		launchWithCallbacks({ zoomToPublicationViewportRect(rect, rectUnit, options) }, { onSuccess() }, onError)
	}
}
