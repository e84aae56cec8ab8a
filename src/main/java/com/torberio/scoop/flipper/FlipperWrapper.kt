package com.torberio.scoop.flipper

import javax.inject.Inject

/**
 * No-op wrapper for Release builds
 */
class FlipperWrapper @Inject constructor() {
    /**
     * Callers may invoke this in any build; it has no side effects.
     */
    fun initialize() {
        // Do nothing
    }
}
