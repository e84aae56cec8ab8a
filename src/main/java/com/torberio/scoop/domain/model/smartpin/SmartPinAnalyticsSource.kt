/*
 * Sources a smart pin session can come from, parcelled by entry name.
 */
package com.torberio.scoop.domain.model.smartpin

enum class SmartPinAnalyticsSource{
    InsideApp,
    DeviceCamera,
    BrowserInstall
}
