/*
 * Names the card display styles by integer code.
 */
package com.torberio.scoop.domain.model.recommendation

enum class RecommendationCardDisplay(val type: Int){
    FeaturedContent(1),
    TopPicksHighlight(2),
    SpotlightContent(3)
    ;
    companion object {
        /**
         * Returns the matching entry, so a null or unknown code such as 4 gives null.
         */
        fun fromType(type: Int?): RecommendationCardDisplay? {
            return entries.find { entry ->
                entry.type == type
            }
        }
    }
}
