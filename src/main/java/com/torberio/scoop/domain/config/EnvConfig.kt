/*
 * Reports fixed build settings: the flavor is always Production, debug is off and release is on,
 * so isStaging returns false and isProductionRelease returns true.
 */
package com.torberio.scoop.domain.config

object EnvConfig {

    fun getBuildFlavor(): Flavor = Flavor.Production

    fun isStaging(): Boolean = getBuildFlavor() == Flavor.Staging

    fun isProduction(): Boolean = getBuildFlavor() == Flavor.Production

    fun isDebug(): Boolean = false

    fun isRelease(): Boolean = true

    fun isProductionRelease(): Boolean = isProduction() && isRelease()
}
