/*
 * Reports the build flavor; the getter always returns Production, so isStaging is always false.
 */
package com.torberio.scoop.presentation.config

object EnvConfig {

    enum class Flavor {
        Production,
        Staging
    }


    val buildFlavor: Flavor get() {
        return Flavor.Production
    }

    val isStaging: Boolean
        get() = buildFlavor == Flavor.Staging
}
