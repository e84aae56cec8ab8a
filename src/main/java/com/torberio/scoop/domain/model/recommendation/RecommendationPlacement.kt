/*
 * Holds integer codes for recommendation placements; the homepage is code 1.
 */
package com.torberio.scoop.domain.model.recommendation

object RecommendationPlacement {
    const val HOMEPAGE = 1
}
