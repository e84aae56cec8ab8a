/*
 * Holds the scanner screen state as a read-only StateFlow that starts from the default
 * SmartPinScannerState; markScanned moves it to a Scanned phase.
 */
package com.torberio.scoop.presentation.smartpin.scanner

import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.ScannerPhase
import unnamed.SmartPinScannerState

class SmartPinScannerViewModel @Inject constructor() : ViewModel() {

    companion object {
        private val smartPinUri = "https://ebooks.example/smartpin".toUri()
    }

    private val mutableState = MutableStateFlow(SmartPinScannerState())
    val state = mutableState.asStateFlow()

    fun markScanned() {
        // Builds a fresh state rather than copying, so every other constructor parameter goes back
        // to its default.
        mutableState.value = SmartPinScannerState(ScannerPhase.Scanned(true))
    }

}
