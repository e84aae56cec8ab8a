package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * A helper class for stopping a [Observer] from observing a [LiveData].
 */
class LiveDataObserverDisposable<in T>(
    private val liveData: LiveData<T>,
    private val observer: Observer<in T>
) : DisposableEffectResult {

    /**
     * Runs when the effect leaves composition or its keys change, detaching the observer from the
     * LiveData.
     */
    override fun dispose() {
        liveData.removeObserver(observer)
    }
}
