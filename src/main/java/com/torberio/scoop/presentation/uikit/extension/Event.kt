package com.torberio.scoop.presentation.uikit.extension

/**
 * A value posted through LiveData that is to be acted on once (a toast, a navigation):
 * getContentIfNotHandled gives it the first time only, peekContent every time.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }

    fun peekContent(): T = content
}
