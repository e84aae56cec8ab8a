package com.torberio.scoop.util

/**
 * The banner types of a promo as the server numbers them ("banner_type"), with their names; a promo
 * opened from a notification is typed NOTIFICATION.
 */
enum class PromoBannerType(val id: Int, val typeName: String) {
    NOTIFICATION(0, "notification"),
    LANDING_PAGE(1, "landing page"),
    OPEN_URL(2, "open url"),
    STATIC(3, "static"),
    BUFFET(4, "buffet"),
    PROMO(5, "promo"),
    BRAND(6, "brand"),
    BANNER_ONLY(7, "banner only");

    companion object {
        /** The name of the type with this id, "" for an unknown one. */
        @JvmStatic
        fun getNameById(id: Int?): String = values().firstOrNull { it.id == id }?.typeName ?: ""
    }
}
