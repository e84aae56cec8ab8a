/*
 * Plain data holder for device-check results: tamper, emulator, jailbreak and spoofing flags, a
 * numeric score and an id.
 */
package com.torberio.scoop.data.remote.model.shield

data class DeviceIntelligenceShield(
    val app_tampering: Boolean,
    val device_score: Int,
    val is_emulated: Boolean,
    val is_jailbroken: Boolean,
    val running_clone_apps: Boolean,
    val running_gps_spoofers: Boolean,
    val running_vpn_spoofers: Boolean,
    val shield_id: String
)
