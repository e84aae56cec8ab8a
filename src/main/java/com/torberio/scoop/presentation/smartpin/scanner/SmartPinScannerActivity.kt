/*
 * Hosts the Compose smart pin scanner screen and returns an activity result to its caller.
 * Navigating to a location finishes with RESULT_OK and the location id in the location_id extra,
 * while navigating up just finishes and leaves the default result.
 */
package com.torberio.scoop.presentation.smartpin.scanner

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import unnamed.SmartPinScannerRoute
import unnamed.setDarkEdgeToEdge

@AndroidEntryPoint
class SmartPinScannerActivity : Hilt_SmartPinScannerActivity() {

    companion object {
        /**
         * Extra key that callers read the returned location id from in the result Intent.
         */
        const val RESULT_SUCCESS_LOCATION_ID = "location_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setDarkEdgeToEdge()
        setContent {
            SmartPinScannerRoute(
                navigateUp = { finish() },
                navigateToLocation = { locationId ->
                    setResult(RESULT_OK, Intent().putExtra(RESULT_SUCCESS_LOCATION_ID, locationId))
                    finish()
                },
                onSuccessfulScan = { scannedUrl ->
                    val locationId = ""
                    setResult(
                        RESULT_OK,
                        Intent().apply {
                            putExtra(RESULT_SUCCESS_LOCATION_ID, locationId)
                        }
                    )
                    finish()
                }
            )
        }

    }

}
