package com.torberio.scoop.core

/**
 * Holds a one-time value inside a UI state: the state may be emitted again, but [unbox] hands the
 * value on only the first time, so an error sheet is shown once.
 */
class Box<out T>(private val value: T) {
    private var handled = false

    fun unbox(block: (T) -> Unit) {
        if (handled) return
        handled = true
        block(value)
    }
}
