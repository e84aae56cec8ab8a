/*
 * Runs a pending write request against the store's current state, first initialising the store
 * when needed.
 */
package unnamed

internal suspend fun CollectorCounter.initialiseStore(request: SendMessages.SendRequest): Any? {
    val initializer = request.block
    val caller = request.context

    return when (val data = source.currentState()) {
        is DataStoreValue -> {
            // A loaded value needs no initialisation, so the transform applies at once.
            transformAndWrite(initializer, caller)
        }
        is ActionResult, is UninitializedState -> {
            // Initialisation runs only when the current state is the very instance the request
            // expected (identity, not equality); otherwise that state's error is thrown.
            if (data === request.expected) {
                readAndInitOrPropagateAndThrowFailure()

                transformAndWrite(initializer, caller)
            } else {
                throw (data as ActionResult<*>).error
            }
        }
        is DataStoreKeyType -> {
            // Rethrow the stored failure
            throw data.error
        }
        is DataStoreMarker -> {
            XChaCha20Poly1305KeyManager.throwIllegalState(
                "This is a bug in DataStore. Please file a bug at: " +
                    "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
            )
        }
        else -> {
            XChaCha20Poly1305KeyManager.throwNoWhenBranchMatched()
        }
    }
}
