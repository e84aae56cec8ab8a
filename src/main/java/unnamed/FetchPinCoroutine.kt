/*
 * Resumes the storage session named by the request's label on the service's storage.
 */
package unnamed

suspend fun fetchPin(service: AudioPlaybackManager, request: PinRequest) {
    val storage = service.storage
    val sessionLabel = request.label

    storage.continueSession(sessionLabel)
}
