package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Observes this [LiveData] and returns its values as a [State].
 *
 * @param R The type of value held by the returned [State].
 * @param T The type of value stored in the [LiveData].
 * @param initial An initial value for the state
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun <R, T : R> LiveData<T>.observeAsState(
    initial: R
): State<R> {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Starts from the current LiveData value if one was ever set, otherwise from initial, so the
    // first composition already shows it.
    val state = remember {
        mutableStateOf(
            if (isInitialized) value as T else initial
        )
    }
    // Re-subscribes when the LiveData or lifecycle owner changes; the returned result removes the
    // old observer.
    DisposableEffect(this, lifecycleOwner) {
        val observer = Observer<T> { state.value = it }
        observe(lifecycleOwner, observer)
        LiveDataObserverDisposable(this@observeAsState, observer)
    }
    return state
}

/**
 * Uses the current value as initial, which is null if nothing was set yet.
 */
@Composable
fun <T> LiveData<T>.observeAsState() = observeAsState(value)
