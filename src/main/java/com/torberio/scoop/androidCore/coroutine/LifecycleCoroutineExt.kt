/*
 * Extension functions that launch a coroutine in the owner's lifecycleScope and hand the block to
 * repeatOnLifecycle at a fixed state.
 */
package com.torberio.scoop.androidCore.coroutine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The block restarts each time the owner reaches the state and is cancelled when it falls below
 * it; cancelling the returned Job ends every repeat.
 */
fun LifecycleOwner.launchRepeatOnCreated(block: suspend CoroutineScope.() -> Unit) : Job{
    return lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.CREATED,block)
    }
}

fun LifecycleOwner.launchRepeatOnStarted(block: suspend CoroutineScope.() -> Unit): Job{
    return lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED,block)
    }
}

fun LifecycleOwner.launchRepeatOnResumed(block: suspend CoroutineScope.() -> Unit): Job{
    return lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.RESUMED,block)
    }
}
