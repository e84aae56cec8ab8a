package com.torberio.scoop.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking

/**
 * The message of what reaches the caller when the flow that [flow] gives is collected on the IO dispatcher, as the
 * app's view models collect it, by a collector that throws [message] at the first value.
 */
fun failureReachingCaller(message: String, flow: suspend () -> Flow<*>): String? =
    runCatching { runBlocking(Dispatchers.IO) { flow().collect { throw IllegalArgumentException(message) } } }
        .exceptionOrNull()?.message
