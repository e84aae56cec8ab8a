/*
 * Small function objects that each capture one dependency and act on it when invoked. They forward
 * an error to the view model's paging LiveData, show an error pair to the user, cancel a call,
 * raise a flag, or build a DeferredEntry with a fresh id.
 */
package unnamed

import android.widget.Toast
import com.torberio.scoop.presentation.library.allcontent.AllContentFragment
import com.torberio.scoop.presentation.library.catalog.CatalogLibraryViewModel
import com.torberio.scoop.presentation.uikit.extension.Event
import com.torberio.scoop.presentation.uikit.extension.showCustomToast
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Dispatches events from viewModel to view
 */
class CaseDispatchLambda(
    private val binder: CatalogLibraryViewModel,
) : (Throwable) -> Unit {
    override operator fun invoke(e: Throwable) {
        binder.pagingLiveData.postValue(Event(e))
    }
}

class CaseDispatchLambda1(
    private val fragment: AllContentFragment,
) : (Pair<String, String>) -> Unit {
    override operator fun invoke(errorPair: Pair<String, String>) {
        // The pair is joined with a comma for the toast, so ("Error", "Retry later") shows "Error,
        // Retry later"; then each half fills its own empty-state text.
        fragment.showCustomToast(errorPair.first + ", " + errorPair.second, Toast.LENGTH_LONG)

        with(fragment.binding) {
            tvEmptyContent.text = errorPair.first
            tvEmptyDesc.text = errorPair.second
        }
    }
}

class CaseDispatchLambda2(
    private val call: CancellableCall,
) : (Throwable?) -> Unit {
    override operator fun invoke(cause: Throwable?) {
        call.cancel()
    }
}

class CaseDispatchLambda3(
    private val call: NetworkCall,
) : (Throwable?) -> Unit {
    override operator fun invoke(cause: Throwable?) {
        call.cancel()
    }
}

class CaseDispatchLambda4(
    private val toggled: AtomicBoolean,
) : (Throwable?) -> Unit {
    override operator fun invoke(it: Throwable?) {
        toggled.set(true)
    }
}

class CaseDispatchLambda5(
    private val action: (Any) -> Unit,
) : (LongSet) -> DeferredEntry {
    /**
     * The post-increment runs under IdGenerator.lock, so each caller gets a distinct id: if nextId
     * is 5, this entry gets 5 and nextId becomes 6.
     */
    override operator fun invoke(tokens: LongSet) = DeferredEntry(
        id = synchronized(IdGenerator.lock) { IdGenerator.nextId++ },
        tokens = tokens,
        action = action,
    )
}
