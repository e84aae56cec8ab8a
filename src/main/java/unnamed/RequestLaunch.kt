/*
 * Starts a coroutine in a given scope that runs a suspend action returning TelnetroResult. Success
 * is routed to onSuccess and Error to onError, which receives its exception. The variants differ
 * only in whether the success data is passed on and whether the scope is a parameter or a
 * receiver. Each returns at once, and the callbacks run later inside the launched coroutine.
 */
package unnamed

import com.telnetro.core.io.TelnetroResult
import com.telnetro.readingsystem.exception.TelnetroException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun <T> launchRequest(
    coroutineScope: CoroutineScope,
    action: suspend () -> TelnetroResult<T>,
    onSuccess: () -> Unit,
    onError: (TelnetroException) -> Unit
) {
    coroutineScope.launch {
        // Only Error results reach onError, and an exception thrown by action is not caught here.
        when (val result = action()) {
            is TelnetroResult.Success -> {
                onSuccess()
            }

            is TelnetroResult.Error -> {
                onError(result.exception)
            }
        }
    }
}

fun <T> launchRequestWithData(
    coroutineScope: CoroutineScope,
    action: suspend () -> TelnetroResult<T>,
    onSuccess: (T) -> Unit,
    onError: (TelnetroException) -> Unit
) {
    coroutineScope.launch {
        when (val result = action()) {
            is TelnetroResult.Success -> {
                // The success payload is handed to the caller, unlike launchRequest, which drops
                // it.
                onSuccess(result.data)
            }

            is TelnetroResult.Error -> {
                onError(result.exception)
            }
        }
    }
}

/** The same launch, as the reader classes call it for a result with data. */
fun <T> launchWithCallbacks(
    coroutineScope: CoroutineScope,
    action: suspend () -> TelnetroResult<T>,
    onSuccess: (T) -> Unit,
    onError: (TelnetroException) -> Unit
) = launchRequestWithData(coroutineScope, action, onSuccess, onError)

/**
 * Needed because the extension and the top-level function compile to static methods with the same
 * JVM signature, since the receiver becomes the first parameter.
 */
@JvmName("launchWithCallbacksInScope")
fun <T> CoroutineScope.launchWithCallbacks(
    action: suspend () -> TelnetroResult<T>,
    onSuccess: (T) -> Unit,
    onError: (TelnetroException) -> Unit
) = launchRequestWithData(this, action, onSuccess, onError)
