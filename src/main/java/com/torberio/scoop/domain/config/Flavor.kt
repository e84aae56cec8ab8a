/*
 * Lists the two build flavors that EnvConfig compares its flavor against.
 */
package com.torberio.scoop.domain.config

enum class Flavor {
    Production,
    Staging
}
