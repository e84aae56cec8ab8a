/*
 * Returns the activity's ViewModelStore whenever invoked, so ViewModel lookups get a store scoped
 * to this activity.
 */
package com.torberio.scoop.presentation.telnetroReader

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class TelnetroReaderActivityViewModelStore2(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
