/*
 * Wraps lifecycleScope.launch around repeatOnLifecycle for three target states, so the block
 * restarts each time the owner reaches that state and is cancelled when it falls below it.
 */
package com.torberio.scoop.presentation.uikit.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The returned Job stays active until the owner is destroyed; cancelling it stops the repeating.
 */
fun LifecycleOwner.launchRepeatOnCreated(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.CREATED, block)
    }

fun LifecycleOwner.launchRepeatOnResumed(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.RESUMED, block)
    }

fun LifecycleOwner.launchRepeatOnStarted(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
