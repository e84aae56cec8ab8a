/*
 * Wraps a plain function as a LiveData Observer, passing each changed value straight to it.
 */
package com.torberio.scoop.presentation.library.fragment.collection

import androidx.lifecycle.Observer

private class ObserverAdapter<T>(
    private val function: (T) -> Unit,
) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }
}
