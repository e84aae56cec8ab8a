/*
 * Reads the activity's default ViewModel factory on each call rather than at construction,
 * packaged as a no-argument function.
 */
package com.torberio.scoop.presentation.telnetroReader

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class TelnetroReaderActivityViewModelFactory1(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
