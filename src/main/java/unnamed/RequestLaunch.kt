package unnamed

import com.telnetro.core.io.TelnetroResult
import com.telnetro.readingsystem.exception.TelnetroException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun <T> CoroutineScope.launchRequest(
    request: suspend () -> TelnetroResult<T>,
    onSuccess: () -> Unit,
    onError: (TelnetroException) -> Unit
) {
    // Returns at once, and the callbacks run later inside the launched coroutine.
    launch {
        // Only Error results reach onError, and an exception thrown by request is not caught here.
        when (val result = request()) {
            is TelnetroResult.Success -> {
                onSuccess()
            }

            is TelnetroResult.Error -> {
                onError(result.exception)
            }
        }
    }
}

fun <T> CoroutineScope.launchRequestWithData(
    request: suspend () -> TelnetroResult<T>,
    onSuccess: (T?) -> Unit,
    onError: (TelnetroException) -> Unit
) {
    launch {
        when (val result = request()) {
            is TelnetroResult.Success -> {
                onSuccess(result.data)
            }

            is TelnetroResult.Error -> {
                onError(result.exception)
            }
        }
    }
}
