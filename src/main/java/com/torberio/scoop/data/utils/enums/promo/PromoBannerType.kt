/*
 * Ties each promo banner type to an action string; values are lowercase with spaces, such as
 * "banner only".
 */
package com.torberio.scoop.data.utils.enums.promo

enum class PromoBannerType(val actionType: String) {
    LANDING_PAGE(actionType = "landing page"),
    OPEN_URL(actionType = "open url"),
    STATIC(actionType = "static"),
    BUFFET(actionType = "buffet"),
    PROMO(actionType = "promo"),
    BRAND(actionType = "brand"),
    BANNER_ONLY(actionType = "banner only");
}
