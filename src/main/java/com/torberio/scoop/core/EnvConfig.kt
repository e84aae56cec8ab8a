/*
 * Reports the build flavor, which is always Production, never Staging.
 */
package com.torberio.scoop.core

object EnvConfig {

    fun getBuildFlavor() = Flavor.Production

    enum class Flavor {
        Production,
        Staging
    }
}
