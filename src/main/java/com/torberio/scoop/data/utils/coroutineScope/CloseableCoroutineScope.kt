package com.torberio.scoop.data.utils.coroutineScope

import dagger.hilt.android.lifecycle.RetainedLifecycle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/** A [CoroutineScope] whose context is cancelled when its retained lifecycle is cleared. */
class CloseableCoroutineScope(override val coroutineContext: CoroutineContext) :
    CoroutineScope, RetainedLifecycle.OnClearedListener {

    /**
     * Cancels the context's Job and every coroutine launched in this scope; if the context has no
     * Job, nothing happens.
     */
    override fun onCleared() {
        coroutineContext.cancel()
    }
}
