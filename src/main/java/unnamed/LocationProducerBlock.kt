package unnamed

import android.content.Context
import android.os.Looper
import android.os.WorkSource
import com.google.android.gms.location.LocationRequest
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Logical: producer block that sends location results into the channel until the channel is closed
class LocationProducerBlock(
    private val source: CallbackSource, // Logical: holds the context used for the permission check and the location client
) {
    suspend fun run(producerScope: ProducerScope<Any?>) {
        // A result other than 0 means the permission is not granted; the channel closes before any
        // client, request or listener exists, so no cleanup is needed.
        if (ColorResolver.checkSelfPermission(source.context as Context, "android.permission.ACCESS_FINE_LOCATION") != 0) { // Logical: guard clause: if FINE_LOCATION not granted, close channel immediately
            producerScope.close()
            return
        }
        val fusedClient = LocationClients.getFusedLocationProviderClient(source.context as Context) // Logical: fetches the fused location provider client
        val client = fusedClient as LocationApiClient
        val cancelSource = CancellationSource() // Logical: cancellation token source for the one-time request
        val builder = LocationRequest.Builder(100, 2000L) // Logical: continuous updates every 2 seconds at priority 100
        builder.h = true
        val request = builder.build()
        val locationCallback = LocationCallbackImpl(producerScope) // Logical: callback that forwards location results to the channel
        // The current thread's looper is used only when the main looper is null, and it must not
        // be null either.
        val looper = Looper.getMainLooper() ?: Looper.myLooper().also { PreconditionChecks.checkNotNull(it, "invalid null looper") } // Logical: main looper, else the current thread's looper
        val callbackManager2 = ListenerFactory.createListenerHolder(locationCallback, looper, LocationUpdateCallback::class.java.simpleName)
        // The same listener holder backs registration, unregistration and the cleanup below, so
        // exactly this listener is addressed.
        val unregisterCall = UnregisterCall(); unregisterCall.client = client; unregisterCall.active = true; unregisterCall.holder = callbackManager2
        val registerCall = MultiTypeHolder(18, unregisterCall, request) // Logical: register call for the location update request
        val registration = ConfigPair.builder()
        registration.register = registerCall; registration.unregister = unregisterCall; registration.holder = callbackManager2; registration.methodKey = 2436
        client.b(registration.build()) // Logical: registers the listener for continuous updates
        val currentRequestBuilder = LocationRequestBuilder2() // Logical: one-time current location request with a 20-second duration
        ApiValidator.zza(100); currentRequestBuilder.priority = 100
        GranularityValidator.zza(2); currentRequestBuilder.granularity = 2
        // Both checks pass with the fixed values, 0 ms age and 20000 ms duration.
        PreconditionChecks.checkArgument(true, "maxUpdateAgeMillis must be greater than or equal to 0"); currentRequestBuilder.maxUpdateAgeMillis = 0L
        PreconditionChecks.checkArgument(true, "durationMillis must be greater than 0"); currentRequestBuilder.durationMillis = 20000L
        val currentRequest = CurrentLocationRequest(currentRequestBuilder.maxUpdateAgeMillis, currentRequestBuilder.granularity, currentRequestBuilder.priority, currentRequestBuilder.durationMillis, currentRequestBuilder.flag, currentRequestBuilder.mode, WorkSource(currentRequestBuilder.workSource), currentRequestBuilder.extras)
        val token = cancelSource.token
        // An already-completed token is rejected here, before the one-time request is issued.
        if (token != null) PreconditionChecks.checkArgument(!token.task.isComplete(), "cancellationToken may not be already canceled")
        val readCall = RequestBuilder2.builder(); readCall.call = MultiTypeHolder(17, currentRequest, token); readCall.methodKey = 2415
        var task = client.d(0, readCall.build())
        // From here task is the cancellation listener's task, so the success listener attaches to
        // it rather than the client's task.
        if (token != null) { val cancelListener = CancellationTaskListener(token); task.addCompleteListener(ForwardingCallback(cancelListener)); task = cancelListener.task } // Logical: ties the task to the cancellation token
        // The one-time result and the continuous callback both send into the same producerScope.
        task.addSuccessListener(LocationListener(producerScope, 0)) // Logical: forwards the current location result to the channel
        val cleanup = MultiActionFunction(cancelSource, fusedClient, callbackManager2, 9) // Logical: cleanup run when the channel closes
        // Suspends until the channel closes or the scope is cancelled, then runs cleanup with the
        // cancellation source, client and listener holder from above.
        producerScope.awaitClose(cleanup)
    }
}
