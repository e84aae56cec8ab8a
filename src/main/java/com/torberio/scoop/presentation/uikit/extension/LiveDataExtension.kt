/*
 * Registers LiveData observers on a Fragment's view lifecycle or on an Activity, and filters what
 * reaches the callback: non-null values, one value, nothing, or Event content either once or on
 * every emission.
 */
package com.torberio.scoop.presentation.uikit.extension

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Bound to viewLifecycleOwner so a recreated view does not stack observers; call only once the
 * view exists.
 */
fun <T> Fragment.observeValue(source: LiveData<T>, function: (T) -> Unit) {
    source.observe(viewLifecycleOwner) { t: T ->
        if (t != null) function(t)
    }
}

fun <T> Fragment.observeValueOnce(source: LiveData<T>, function: (T) -> Unit) {
    source.observe(viewLifecycleOwner, object : Observer<T> {
        override fun onChanged(t: T) {
            // Removed first, so function gets exactly one value, null included, and never a value
            // it sets itself.
            source.removeObserver(this)
            function(t)
        }
    })
}

fun <T> Fragment.observeSilently(source: LiveData<T>) {
    // Ignoring values still keeps source active while the view is started, so sources that compute
    // only when observed keep updating.
    source.observe(viewLifecycleOwner) { }
}

fun <T> Fragment.observeValueEvent(source: LiveData<Event<T>>, function: (T) -> Unit) {
    source.observe(viewLifecycleOwner) { event: Event<T> ->
        event.getContentIfNotHandled()?.let { t -> function(t) }
    }
}

fun <T> Fragment.observeRepeatableValueEvent(source: LiveData<Event<T>>, function: (T) -> Unit) {
    source.observe(viewLifecycleOwner) { event: Event<T>? ->
        event ?: return@observe
        // peekContent is read on every emission, so a value redelivered to a new view runs
        // function again.
        function(event.peekContent())
    }
}

fun <T> AppCompatActivity.observeValueEvent(source: LiveData<Event<T>>, function: (T) -> Unit) {
    source.observe(this) { event: Event<T> ->
            event.getContentIfNotHandled()?.let { t -> function(t) }
        }
}

fun <T> AppCompatActivity.observeValue(source: LiveData<T>, function: (T) -> Unit) {
    source.observe(this) { t: T ->
        if (t != null) function(t)
    }
}

/** Observes with the given (view) lifecycle owner; every value, null included, reaches function. */
fun <T> LiveData<T>.viewLifecycleObserve(owner: LifecycleOwner, function: (T) -> Unit) {
    observe(owner) { t: T -> function(t) }
}
