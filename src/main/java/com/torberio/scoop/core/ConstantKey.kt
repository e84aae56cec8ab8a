/*
 * Keys for values passed between screens; the sending and receiving sides must use the same
 * constant.
 */
package com.torberio.scoop.core

object ConstantKey {
    const val EXTRA_TITLE_PAGE = "titlePage"
    const val EXTRA_SEARCH_ACTIVE = "searchActive"
    /**
     * The value differs from the constant's name, so match it by this constant, not by the name.
     */
    const val EXTRA_SLUG = "key_intent_detail_slug"
    const val EXTRA_SINGLE_PREMIUM = "singlePremium"
    const val EXTRA_DISCOVER_ITEM_TYPE = "discoverItemType"
    const val EXTRA_DISCOVER_CATEGORY_ITEM_TYPE = "discoverCategoryItemType"
    const val EXTRA_DISCOVER_CATEGORY = "discoverCategory"
    const val EXTRA_DISCOVER_SECTION_TYPE = "discoverSectionType"
    const val EXTRA_DISCOVER_BRAND = "discoverBrand"
}
