/*
 * Receives one callback per licence reading-session state; every method has an empty default body,
 * so an implementation overrides only the states it needs.
 */
package com.telnetro.readingsystem.listener

import com.telnetro.readingsystem.base.LicenseEngineEventData

/** Listens for the licence state of reading sessions. */
interface OnLicenseEventListener {
    fun onLicenseReadingSessionStarted(event: LicenseEngineEventData) {}
    fun onLicenseReadingSessionContinued(event: LicenseEngineEventData) {}
    fun onLicenseReadingSessionPending(event: LicenseEngineEventData) {}
    fun onLicenseReadingSessionOffline(event: LicenseEngineEventData) {}
    fun onLicenseReadingSessionBlocked(event: LicenseEngineEventData) {}
}
