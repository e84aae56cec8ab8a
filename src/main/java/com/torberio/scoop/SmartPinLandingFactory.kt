package com.torberio.scoop

import com.torberio.scoop.domain.model.smartpin.SmartPinAnalyticsSource
import com.torberio.scoop.presentation.smartpin.landing.SmartPinLandingViewModel
import dagger.assisted.AssistedFactory

/**
 * Assisted factory of [SmartPinLandingViewModel]: the caller gives the location id and the source,
 * everything else is injected.
 */
@AssistedFactory
interface SmartPinLandingFactory {
    fun create(locationId: String, source: SmartPinAnalyticsSource): SmartPinLandingViewModel
}
