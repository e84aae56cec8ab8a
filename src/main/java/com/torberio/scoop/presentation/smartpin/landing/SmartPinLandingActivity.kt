/*
 * Opens the smart pin landing screen for a location id taken from the launching intent, and
 * finishes at once when that id is missing. The source extra is matched by enum name, so the
 * screen always gets a defined analytics source.
 */
package com.torberio.scoop.presentation.smartpin.landing

import android.os.Bundle
import androidx.activity.compose.setContent
import com.torberio.scoop.domain.model.smartpin.SmartPinAnalyticsSource
import dagger.hilt.android.AndroidEntryPoint
import unnamed.SmartPinLandingContent
import unnamed.setLightEdgeToEdge

@AndroidEntryPoint
class SmartPinLandingActivity : Hilt_SmartPinLandingActivity() {
    companion object {

        const val ARG_LOCATION_ID = "locationId"

        const val ARG_SOURCE = "source"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightEdgeToEdge()
        val locationId = intent.getStringExtra(ARG_LOCATION_ID)
        val sourceName = intent.getStringExtra(ARG_SOURCE)
        // Matching is exact and case-sensitive, so a missing or unknown name such as "insideapp"
        // falls back to InsideApp.
        val source = SmartPinAnalyticsSource.entries.firstOrNull { it.name == sourceName } ?: SmartPinAnalyticsSource.InsideApp

        if (locationId != null) {
            setContent {
                SmartPinLandingContent(
                    locationId = locationId,
                    source = source,
                    onDismiss = {
                        finish()
                    },
                    onActionSuccess = {
                        // stay in the same place
                    }
                )
            }
        } else {
            finish()
        }
    }
}
